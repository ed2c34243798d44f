package com.tencent.falco.utils;

import android.os.SystemClock;

/**
 * Taps too close to the last one.
 */
public class ToolUtil {
    private static final long DOUBLE_CLICK_MILLIS = 500;
    private static long lastClick;

    /**
     * True when the last call came less than half a second ago.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubled = lastClick != 0 && now - lastClick < DOUBLE_CLICK_MILLIS;
        lastClick = now;
        return doubled;
    }
}
