/*
 * Gives the handler of HandlerUtils.getMainHandler and tells the main thread by its looper; a
 * thread with no looper tests false.
 */
package com.tencent.tavcam.ui.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tavcam.picker.utils.HandlerUtils;

public class ThreadUtils {

    public static Handler getMainHandler() {
        return HandlerUtils.getMainHandler();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
