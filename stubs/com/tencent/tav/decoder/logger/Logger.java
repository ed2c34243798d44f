package com.tencent.tav.decoder.logger;

import android.util.Log;

/** Stand-in for TAV's logger (the maker's media composition engine): lines go to Android's log. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
