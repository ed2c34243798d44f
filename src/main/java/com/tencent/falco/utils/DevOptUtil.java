package com.tencent.falco.utils;

import com.tencent.ilive.commonpages.devoption.DevOptionActivity;

public class DevOptUtil {
    public static void setTargetTestEnv(DevOptionActivity arg0, String arg1) {}  // DevOptionActivity.java:251
    public static void getTargetTestEnvStr(DevOptionActivity arg0) {}  // DevOptionActivity.java:257
    public static String getLiteSdkFilePath(DevOptionActivity arg0) { return null; }  // DevOptionActivity.java:327
    public static boolean isLiteSDK(DevOptionActivity arg0) { return false; }  // DevOptionActivity.java:328
    public static String getPlayerFilePath(DevOptionActivity arg0) { return null; }  // DevOptionActivity.java:356
    public static boolean isTestEnv(DevOptionActivity arg0) { return false; }  // DevOptionActivity.java:385
    public static String getTestEnvFilePath(DevOptionActivity arg0) { return null; }  // DevOptionActivity.java:387
}
