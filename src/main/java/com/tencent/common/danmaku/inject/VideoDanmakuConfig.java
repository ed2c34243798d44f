/*
 * Holds process-wide danmaku settings in static fields that the host sets: a remote config
 * supplier for string and int keys, a hardware-acceleration gate built from a global flag and an
 * optional checker, and a logger passed on to Logger. Readers copy each static into a local before
 * the null check, so a setter running at the same time cannot null it between the check and the
 * call. No call order is required; before any setter runs, the getters return their defaults and
 * acceleration reads as off.
 */
package com.tencent.common.danmaku.inject;

import com.tencent.common.danmaku.util.Logger;

public class VideoDanmakuConfig {
    private static IDanmakuRemoteConfigSupplier sDanmakuRemoteConfigSupplier;
    private static EnableHardwareAccelerateChecker sEnableHardwareAccelerateChecker;
    private static boolean sGlobalHardwareAccelerateEnable = false;

    /**
     * With no checker installed this check passes, so the global flag alone decides.
     */
    private static boolean checkEnableHardware() {
        EnableHardwareAccelerateChecker checker = sEnableHardwareAccelerateChecker;
        if (checker != null) {
            return checker.checkEnable();
        }
        return true;
    }

    /**
     * Returns defaultValue while no supplier is set; otherwise the supplier alone decides the
     * result, including for unknown keys.
     */
    public static String getConfig(String key, String defaultValue) {
        IDanmakuRemoteConfigSupplier supplier = sDanmakuRemoteConfigSupplier;
        if (supplier == null) {
            return defaultValue;
        }
        return supplier.getConfig(key, defaultValue);
    }

    public static int getConfig(String key, int defaultValue) {
        IDanmakuRemoteConfigSupplier supplier = sDanmakuRemoteConfigSupplier;
        if (supplier == null) {
            return defaultValue;
        }
        return supplier.getConfig(key, defaultValue);
    }

    /**
     * The global flag is tested first, so while it is false the checker is never called and the
     * result is false.
     */
    public static boolean isHardwareAccelerateEnable() {
        return sGlobalHardwareAccelerateEnable && checkEnableHardware();
    }

    public static void setDanmakuRemoteConfigSupplier(IDanmakuRemoteConfigSupplier supplier) {
        sDanmakuRemoteConfigSupplier = supplier;
    }

    public static void setEnableHardwareAccelerateCheck(EnableHardwareAccelerateChecker checker) {
        sEnableHardwareAccelerateChecker = checker;
    }

    public static void setGlobalHardwareAccelerateEnable(boolean enable) {
        sGlobalHardwareAccelerateEnable = enable;
    }

    /**
     * A null logger is ignored, so Logger keeps whatever it already had rather than being cleared.
     */
    public static void setLogger(ILogger logger) {
        if (logger != null) {
            Logger.setLogger(logger);
        }
    }

    /**
     * Each level takes a tag and a message, and one error overload also carries a Throwable.
     */
    public interface ILogger {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable throwable);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);
    }
}
