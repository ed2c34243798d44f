/*
 * Lazily creates one Handler on the main looper, shared by all callers. The volatile field checked
 * twice under the class lock makes concurrent first calls build it only once.
 */
package com.tencent.tavcam.picker.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    private static volatile Handler sMainHandler;

    public static Handler getMainHandler() {
        if (sMainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }
}
