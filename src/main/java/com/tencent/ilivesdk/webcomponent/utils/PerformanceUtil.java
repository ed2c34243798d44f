/*
 * Measures elapsed time in debug builds only. init stores an uptime mark under a type key, and log
 * prints the milliseconds since that mark through LogUtil. When debug mode is off, both methods
 * return at once.
 */
package com.tencent.ilivesdk.webcomponent.utils;

import android.os.SystemClock;

import com.tencent.okweb.debug.DebugSetting;

import java.util.HashMap;

public class PerformanceUtil {
    private static final String TAG = "PerformanceMeasure";
    private static HashMap<String, Long> sTimeMap = new HashMap<>();

    public static final String FETCH_QQ_FRIENDS = "fetch_qq_friends";
    public static final String WEB_PERFORMANCE = "web_performance";

    public static void init(String type) {
        if (!DebugSetting.sDebugMode) {
            return;
        }
        // A second init with the same type overwrites the mark, so the timing restarts from the
        // newer call.
        sTimeMap.put(type, SystemClock.uptimeMillis());
    }


    public static void log(String type, String msg) {
        if (!DebugSetting.sDebugMode) {
            return;
        }
        // A log call for a type with no prior init is ignored rather than timed from zero.
        if (!sTimeMap.containsKey(type)) {
            return;
        }
        long beforeTime = sTimeMap.get(type);
        LogUtil.d(TAG, "type :" + type + " msg :" + msg + " time:" + (SystemClock.uptimeMillis() - beforeTime));
    }
}
