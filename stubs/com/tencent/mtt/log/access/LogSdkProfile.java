package com.tencent.mtt.log.access;

/**
 * Stand-in for the mtt log SDK's profile: whether uploaded logs are kept on the device.
 */
public class LogSdkProfile {
    boolean reserveUploadedLogs;

    public LogSdkProfile reserveUploadedLogs(boolean reserve) {
        reserveUploadedLogs = reserve;
        return this;
    }
}
