package com.tencent.falco.utils;

public class ZlibUtil {
    public static Object zipFolder(String arg0, String arg1) { return null; }  // DevOptionActivity.java:538
}
