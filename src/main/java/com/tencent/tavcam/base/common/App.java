/*
 * Holds a process-wide Context set by onCreate; getContext returns null before that call.
 */
package com.tencent.tavcam.base.common;

import android.content.Context;

public class App {
    private static Context mApp;

    public static Context getContext() {
        return mApp;
    }

    public static void onCreate(Context context) {
        mApp = context;
    }
}
