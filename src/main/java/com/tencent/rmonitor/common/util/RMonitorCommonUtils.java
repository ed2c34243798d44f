/*
 * Reports native hooking as allowed only when AndroidVersion.isOverR() returns false.
 */
package com.tencent.rmonitor.common.util;

public class RMonitorCommonUtils {
    public static boolean isNativeHookSafely() {
        boolean can_native_hook = true;
        if (AndroidVersion.isOverR()) {
            // 系统版本高于R 禁止hook
            can_native_hook = false;
        }

        return can_native_hook;
    }
}
