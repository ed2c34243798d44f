package com.tencent.ilive.effect.light.render.utils;

import android.util.Log;

import com.tencent.falco.base.libapi.log.LogInterface;

/** The live effects engine log: tag and message to the adapter's log once one is given, else to the system log. */
public class LightLog {
    private static volatile LogInterface.LogAdapter logAdapter;

    /** Sends the lines to the adapter's log (the TRTC media service gives the SDK's). */
    public static void init(LogInterface.LogAdapter adapter) {
        logAdapter = adapter;
    }

    private static LogInterface log() {
        LogInterface.LogAdapter adapter = logAdapter;
        return adapter == null ? null : adapter.getLog();
    }

    public static void v(String tag, String msg) {
        LogInterface log = log();
        if (log != null) {
            log.v(tag, msg);
        } else {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        LogInterface log = log();
        if (log != null) {
            log.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        LogInterface log = log();
        if (log != null) {
            log.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        LogInterface log = log();
        if (log != null) {
            log.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        LogInterface log = log();
        if (log != null) {
            log.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
