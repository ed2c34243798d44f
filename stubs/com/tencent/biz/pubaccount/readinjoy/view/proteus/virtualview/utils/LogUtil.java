package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.utils;

import android.util.Log;

/** Stand-in for the Proteus card engine's log: writes to the Android log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static final class QLog {
        private QLog() {
        }

        public static void e(String tag, int level, String msg, Throwable t) {
            Log.e(tag, msg, t);
        }
    }
}
