package com.tencent.viola.core;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Viola page engine's SDK manager: runs posted work on the UI thread. */
public class ViolaSDKManager {
    private static final ViolaSDKManager INSTANCE = new ViolaSDKManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ViolaSDKManager getInstance() {
        return INSTANCE;
    }

    public void postOnUiThreadDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
