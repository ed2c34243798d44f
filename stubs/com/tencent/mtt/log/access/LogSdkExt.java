package com.tencent.mtt.log.access;

/**
 * Stand-in for the mtt log SDK's switches (the SDK's own logcat output).
 */
public class LogSdkExt {
    static volatile boolean sdkLog;

    public static void enableSdkLog(boolean enable) {
        sdkLog = enable;
    }
}
