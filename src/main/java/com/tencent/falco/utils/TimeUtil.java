/*
 * Gives the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.tencent.falco.utils;

public class TimeUtil {
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
