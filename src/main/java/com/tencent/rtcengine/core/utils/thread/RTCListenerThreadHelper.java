package com.tencent.rtcengine.core.utils.thread;

public class RTCListenerThreadHelper {
    public static Object runOnListenerThread(Object arg0) { return null; }  // RTMPPusherCtrl.java:71
    public static void runOnListenerThread(Object arg0, Object arg1) {}  // RTCSubRoomCtrl.java:285
}
