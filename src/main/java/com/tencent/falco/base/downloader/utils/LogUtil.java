package com.tencent.falco.base.downloader.utils;

public class LogUtil {
    public static void i(String arg0, String arg1) {}  // DownLoaderServiceImpl.java:53
    public static final Object logImpl = null;  // DownLoaderServiceImpl.java:196
    public static void e(String arg0, String arg1) {}  // DownLoaderServiceImpl.java:215
    public static void printStackTrace(Exception arg0) {}  // DownLoadClientCenter.java:88
    public static void w(String arg0, String arg1) {}  // DownLoadClientCenter.java:173
    public static void d(String arg0, String arg1) {}  // DownLoadServiceCenter.java:360
}
