package com.tencent.rtcengine.core.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a listener call on the engine's listener thread: at once when there is none or it is the current thread,
 * else posted to it.
 */
public class RTCListenerThreadHelper {
    public static void runOnListenerThread(Handler handler, Runnable runnable) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
