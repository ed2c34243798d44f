package com.tencent.ilivesdk.basemediaservice.interfaces;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

public interface BaseMediaServiceAdapter {
    void getDataReporter();  // RoomCtrlRequest.java:46
    void getLogger();  // RoomCtrlRequest.java:74
    AppGeneralInfoService getAppInfo();  // MediaDataServer.java:91
    Object getAccount();  // MediaDataServer.java:92
    ChannelInterface getChannel();  // MediaDataServer.java:121
    int getContentType();  // MediaDataServer.java:347
}
