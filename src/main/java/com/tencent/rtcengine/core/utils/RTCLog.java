package com.tencent.rtcengine.core.utils;

import com.tencent.rtcengine.api.IRTCLogger;

public class RTCLog {
    public static void e(String arg0, String arg1) {}  // TRTCRoomService.java:47
    public static void i(String arg0, String arg1) {}  // TRTCMediaConfig.java:57
    public static Object setOnLogListener(IRTCLogger arg0) { return null; }  // TRTCMediaConfig.java:62
    public static void d(String arg0, String arg1) {}  // RTCBeaconReportManager.java:32
    public static void setDebugEnable(boolean arg0) {}  // RTCEngineManager.java:105
    public static void setLogPrintLevel(int arg0) {}  // RTCEngineManager.java:113
    public static void w(String arg0, String arg1) {}  // RTMPScreenCaptureSource.java:60
}
