/*
 * Creates a started HandlerThread and returns a Handler bound to its looper, so posted work runs
 * on that thread; names embed the SDK app id, e.g. "halley_5_net" for app id 5 and name "net".
 */
package com.tencent.halley.common.base;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.halley.common.SDKBaseInfo;

public class ThreadFactory {
    public static Handler obtainThreadHandler(String name, int priority) {
        HandlerThread thread = new HandlerThread(obtainThreadName(name), priority);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        return handler;
    }

    public static String obtainThreadName(String name) {
        return "halley_" + SDKBaseInfo.getAppId() + "_" + name;
    }
}
