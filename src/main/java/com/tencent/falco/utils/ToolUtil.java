package com.tencent.falco.utils;

public class ToolUtil {
    public static boolean isDoubleClick() { return false; }  // Top3View.java:55
}
