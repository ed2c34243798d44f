package com.tencent.tavcam.light.utils;

/**
 * Switches of the Light engine set from remote config: its own log and GL fences.
 */
public class LightRemoteConfig {
    private static volatile boolean sLoggerEnable = false;
    private static volatile boolean sGLFenceEnable = false;

    public static void initRemoteConfig(boolean isLLog, boolean isGLFence) {
        sLoggerEnable = isLLog;
        sGLFenceEnable = isGLFence;
    }

    public static boolean isLightGLFenceEnable() {
        return sGLFenceEnable;
    }

    public static boolean isLightLoggerEnable() {
        return sLoggerEnable;
    }
}
