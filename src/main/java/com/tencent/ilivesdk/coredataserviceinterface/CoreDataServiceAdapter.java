package com.tencent.ilivesdk.coredataserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface CoreDataServiceAdapter {
    void getRoomId();  // CoreDataService.java:114
    String getProgramId();  // CoreDataService.java:114
    void getLogger();  // CoreDataService.java:139
    ChannelInterface getChannel();  // CoreDataService.java:146
    Object getPushReceiver();  // CoreDataService.java:169
}
