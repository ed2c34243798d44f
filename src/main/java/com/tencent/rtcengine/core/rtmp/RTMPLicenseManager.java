package com.tencent.rtcengine.core.rtmp;

import android.content.Context;

public class RTMPLicenseManager {
    public static void setLicense(Context arg0, Object arg1, Object arg2) {}  // RTCEngineManager.java:160
}
