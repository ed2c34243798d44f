// Stand-in for RMonitor's report record (outside code): its type, event name, parameters and whether it goes at once.
package com.tencent.rmonitor.base.reporter.data;

import org.json.JSONObject;

public class ReportData {
    public final int reportType;
    public final String eventName;
    public final JSONObject params;
    public final boolean isRealTime;
    public int dbId;

    public ReportData(int reportType, String eventName, JSONObject params, boolean isRealTime) {
        this.reportType = reportType;
        this.eventName = eventName;
        this.params = params;
        this.isRealTime = isRealTime;
    }
}
