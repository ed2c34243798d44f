/*
 * Passes the gift panel's log lines straight to the Android system log.
 */
package com.tencent.ilive.giftpanelcomponent.utils;

import android.util.Log;

/** The gift panel's log: tag and message to the system log. */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * The full stack trace is logged at error level under the fixed tag "GiftPanel".
     */
    public static void printStackTrace(Throwable t) {
        Log.e("GiftPanel", Log.getStackTraceString(t));
    }
}
