package com.tencent.ilivesdk.utils;

public class LogUtils {
    public static void setLogPrintLevel(int arg0) {}  // RenderGlobal.java:10
}
