/*
 * Holds the timing and request count for one transport, plus up to 20 per-request stats, and
 * renders both as semicolon-terminated report fragments.
 */
package com.tencent.halley.downloader.task.stat;

import java.util.ArrayList;
import java.util.List;

public class TransportStat {
    public boolean isDirect;
    public long startTime;
    public long rEndTime;
    public int reqCount = 0;
    public List<ReqStat> reqStatList = new ArrayList<ReqStat>();


    public void addReqStat(ReqStat stat){
        // Stats beyond the twentieth are dropped; reqCount is a separate counter that this method
        // does not change.
        if(reqStatList.size() < 20) {
            reqStatList.add(stat);
        }
    }

    public String getReqDetailReport(){
        StringBuilder builder = new StringBuilder();
        for(ReqStat stat : reqStatList){
            // Each stat is appended through its toString().
            builder.append(stat);
            builder.append(";");
        }

        return builder.toString();
    }

    public String toString() {
        String str = "";
        // Direct transports print 0 and others print 1, so a direct one with startTime 100,
        // rEndTime 250 and 3 requests gives "0,100,250,3;".
        str += (isDirect ? 0 : 1);
        str += "," + startTime + "," + rEndTime + "," + reqCount + ";";
        return str;
    }
}
