package com.tencent.ilivesdk.livebroadcastserviceinterface;

public interface LiveBroadcastServiceAdapter {
}
