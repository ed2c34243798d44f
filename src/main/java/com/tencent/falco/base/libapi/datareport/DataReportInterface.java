package com.tencent.falco.base.libapi.datareport;

import java.util.Map;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface DataReportInterface extends ServiceBaseInterface {
    Map<String, String> getCommonReportParam();  // ReportJavascriptInterface.java:69
    Object newTask();  // RoomPushMgr.java:76
    Object newQualityTask();  // AnchorLiveMonitorLiveCaseImpl.java:265
    IReportTask newDTReportTask();  // ChatRoomReportHelper.java:187
    void reportEvent(String arg0, String arg1, String arg2, Map<String,String> arg3);  // LiveRuleWebActivity.java:42
}
