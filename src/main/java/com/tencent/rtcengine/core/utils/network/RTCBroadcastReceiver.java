package com.tencent.rtcengine.core.utils.network;

public class RTCBroadcastReceiver {
    public static void getInstance() {}  // RTCEngineManager.java:155
}
