package com.tencent.rtcengine.core.utils;

import android.util.Log;

import com.tencent.rtcengine.api.IRTCLogger;

/**
 * The engine's log: lines at or above the print level (android.util.Log levels; debug lines only when debug is
 * on) go to the listener, or to android.util.Log while none is set.
 */
public class RTCLog {
    private static volatile IRTCLogger sLogger;
    private static volatile boolean sDebugEnable;
    private static volatile int sLogPrintLevel = Log.VERBOSE;

    public static void setOnLogListener(IRTCLogger logger) {
        sLogger = logger;
    }

    public static void setDebugEnable(boolean enable) {
        sDebugEnable = enable;
    }

    public static void setLogPrintLevel(int level) {
        sLogPrintLevel = level;
    }

    public static void d(String tag, String msg) {
        if (sDebugEnable) {
            print(Log.DEBUG, tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        print(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    private static void print(int level, String tag, String msg) {
        if (level < sLogPrintLevel) {
            return;
        }
        IRTCLogger logger = sLogger;
        if (logger != null) {
            logger.onLog(level, tag, msg);
        } else {
            Log.println(level, tag, String.valueOf(msg));
        }
    }
}
