package com.tencent.ilivesdk.livebroadcastserviceinterface;

public interface LiveBroadcastServiceAdapter {
    boolean getChannel();  // LiveBroadcastService.java:55
}
