/*
 * Compares doubles within one millionth, e.g. 0.1 + 0.2 equals 0.3.
 */
package com.tencent.tavcam.ui.common.utils;

public class DoubleUtils {
    private static final double EPSILON = 1e-6;

    public static boolean isEquals(double d1, double d2) {
        return Math.abs(d1 - d2) < EPSILON;
    }
}
