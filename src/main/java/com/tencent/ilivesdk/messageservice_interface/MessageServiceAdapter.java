package com.tencent.ilivesdk.messageservice_interface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface MessageServiceAdapter {
    Object getQualityReportService();  // MessageService.java:116
    void getLogger();  // MessageService.java:199
    ChannelInterface getChannel();  // MessageService.java:178
    String getProgramId();  // MessageService.java:221
    boolean getHostProxyInterface();  // MessageService.java:459
    Object getAccountUin();  // MessageService.java:510
    boolean getMessageFilterService();  // MessageService.java:518
    PushReceiver createPushReceiver();  // MessageService.java:501
    Object getAnchorUin();  // MessageService.java:591
}
