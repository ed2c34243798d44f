package com.tencent.falco.utils;

import android.content.Context;

public class DeviceInfoUtil {
    public static int getTotalMem() { return 0; }  // DeviceJavacriptInterface.java:126
    public static Object getFreeMem() { return null; }  // DeviceJavacriptInterface.java:127
    public static boolean apkIs64SoLoad(Context arg0) { return false; }  // ResLoader.java:119
    public static String getDeviceModel() { return null; }  // StartLiveModule.java:281
}
