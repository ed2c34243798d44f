package com.tencent.tavcam.light.ar;

/**
 * Time stamps of camera frames for the engine's AR tracking.
 */
public class LightARUtils {

    /**
     * The frame's time in milliseconds, never behind the last one handed on.
     */
    private static long lastTimestampMs;

    public static synchronized long updateTimestamp(long timestampMs) {
        if (timestampMs > lastTimestampMs) {
            lastTimestampMs = timestampMs;
        }
        return lastTimestampMs;
    }
}
