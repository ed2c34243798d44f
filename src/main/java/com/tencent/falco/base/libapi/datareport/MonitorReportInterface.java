package com.tencent.falco.base.libapi.datareport;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface MonitorReportInterface extends ServiceBaseInterface {
    void onRequestSuccess(String arg0, long arg1);  // ChannelService.java:215
    void onChannelRequestError(String arg0, long arg1, int arg2, int arg3, String arg4);  // ChannelService.java:229
    void flush();  // ChannelService.java:241
    void onHttpRequestError(String arg0, long arg1, int arg2, String arg3);  // CommonDownloadCallback.java:57
}
