package com.tencent.falco.base.libapi.channel;

import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;

public interface ChannelServiceAdapter {
    String getHostReportInfo();  // ChannelService.java:57
    String getInnerAppKey();  // ChannelService.java:61
    void getReporter();  // ChannelService.java:65
    void getLogger();  // ChannelService.java:100
    void getToast();  // ChannelService.java:120
    void getAppInfo();  // ChannelService.java:134
    void getAppVersion();  // ChannelService.java:136
    void getVersionCode();  // ChannelService.java:137
    MonitorReportInterface getMonitorReporter();  // ChannelService.java:211
    void getWns();  // ChannelService.java:254
}
