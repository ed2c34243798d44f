package com.tencent.falco.utils;

import android.content.Context;
import android.os.Build;

/**
 * The device: model, memory, the native libraries the app loads.
 */
public class DeviceInfoUtil {

    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * The memory the VM may use, in KB.
     */
    public static long getTotalMem() {
        return Runtime.getRuntime().maxMemory() / 1024;
    }

    /**
     * The part of it not in use, in KB.
     */
    public static long getFreeMem() {
        Runtime rt = Runtime.getRuntime();
        return (rt.maxMemory() - rt.totalMemory() + rt.freeMemory()) / 1024;
    }

    /**
     * Whether the app runs with 64-bit native libraries.
     */
    public static boolean apkIs64SoLoad(Context context) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        return dir != null ? dir.contains("64") : Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
