/*
 * Converts between ms, s, us and ns. Conversions to long truncate, so usToMs(1999) is 1 and
 * sToMs(0.0019f) is 1.
 */
package com.tencent.tavcam.base.common.utils;

/**
 * Conversions between time units.
 */
public class TimeUtils {

    public static float msToS(long ms) {
        return ms / 1000f;
    }

    public static long sToMs(float s) {
        return (long) (s * 1000);
    }

    public static long usToMs(long us) {
        return us / 1000;
    }

    public static long nsToUs(long ns) {
        return ns / 1000;
    }
}
