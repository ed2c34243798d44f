/*
 * Keeps up to 20 network switch points in a list guarded by its own lock, and joins their report
 * strings into one line with each followed by a semicolon.
 */
package com.tencent.halley.downloader.task.stat;

import java.util.ArrayList;
import java.util.List;

public class NetworkSwitchInfo {
    private List<NetworkSwitchPoint> networkSwitchList= new ArrayList<NetworkSwitchPoint>();

    public void addNetworkSwitchPoint(NetworkSwitchPoint point){
        synchronized (networkSwitchList){
            // Points beyond the twentieth are silently dropped, which caps the report length.
            if(networkSwitchList.size() < 20){
                networkSwitchList.add(point);
            }
        }
    }

    public String toReportString(){
        synchronized (networkSwitchList){
            // With no points the report is the empty string rather than a lone separator.
            if(networkSwitchList.size() == 0){
                return "";
            }

            StringBuilder strBuilder = new StringBuilder();
            for(NetworkSwitchPoint p : networkSwitchList){
                strBuilder.append(p.toReportString());
                strBuilder.append(";");
            }
            return strBuilder.toString();
        }
    }


}
