/*
 * Sends each level of log either to the log interface set from outside or, while none is set, to
 * Android's Log with the same tag and message.
 */
package com.tencent.falco.base.downloader.utils;

import android.util.Log;

import com.tencent.falco.base.libapi.log.LogInterface;

/**
 * The downloader's log: the SDK's log service once the downloader is created, else Android's log.
 */
public class LogUtil {
    /**
     * Set from outside; while it is null, each call falls back to android.util.Log.
     */
    public static LogInterface logImpl;

    public static void d(String tag, String msg) {
        if (logImpl != null) {
            // The message is passed as the argument of a "%s" pattern, so it is never used as the
            // pattern itself.
            logImpl.d(tag, "%s", msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logImpl != null) {
            logImpl.i(tag, "%s", msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logImpl != null) {
            logImpl.w(tag, "%s", msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logImpl != null) {
            logImpl.e(tag, "%s", msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static void printStackTrace(Exception e) {
        // The whole stack trace is logged as one error message under a fixed tag.
        e("txDownLoader", Log.getStackTraceString(e));
    }
}
