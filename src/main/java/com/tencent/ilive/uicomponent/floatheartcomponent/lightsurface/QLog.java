package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import android.util.Log;

/** The float-heart engine's debug log: level is the caller's detail level, messages go to the system log. */
public class QLog {
    public static boolean isColorLevel() {
        return Log.isLoggable("FloatHeart", Log.DEBUG);
    }

    public static void d(String tag, int level, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, int level, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }
}
