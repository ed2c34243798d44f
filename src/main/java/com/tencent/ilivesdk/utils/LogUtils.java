package com.tencent.ilivesdk.utils;

import android.util.Log;

/**
 * The log settings of the SDK's render module, set through RenderGlobal: the print level (android.util.Log
 * levels, lines below it are not printed) and the listener that gets the lines in place of android.util.Log.
 * Nothing in the tree logs through this class yet: the two are kept for it.
 */
public class LogUtils {
    private static volatile int sLogPrintLevel = Log.VERBOSE;
    private static volatile OnLogListener sOnLogListener;

    public interface OnLogListener {
        void onLog(int level, String tag, String msg);
    }

    public static void setLogPrintLevel(int level) {
        sLogPrintLevel = level;
    }

    public static void setOnLogListener(OnLogListener listener) {
        sOnLogListener = listener;
    }
}
