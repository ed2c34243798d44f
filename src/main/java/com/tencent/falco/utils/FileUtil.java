package com.tencent.falco.utils;

public class FileUtil {
    public static void deleteFile(String arg0) {}  // ResLoader.java:142
    public static void deleteDirectory(String arg0) {}  // ResLoader.java:185
    public static void createFile(String arg0) {}  // DevOptionActivity.java:337
    public static boolean exists(String arg0) { return false; }  // DevOptionActivity.java:358
    public static String getSDCardRootPath(Context arg0) { return null; }  // DevOptionActivity.java:522
    public static Object copyDir(String arg0, String arg1) { return null; }  // DevOptionActivity.java:529
    public static void createDir(String arg0) {}  // DevOptionActivity.java:535
}
