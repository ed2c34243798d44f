package com.tencent.thumbplayer.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): posts work to the main thread.
 */
public class TPThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postRunnableOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
