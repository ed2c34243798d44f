package com.tencent.falco.utils;

public class LiveClientTypeUtil {
    public static Object getAppIdFromClientType(int arg0) { return null; }  // CommonDataConverter.java:64
}
