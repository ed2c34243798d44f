package com.tencent.tavcam.picker.utils;

import java.util.Locale;

public class TimeFormatUtil {

    /**
     * Return the duration of video by long.
     *
     * @param duration duration of video
     * @return the duration of video formatted by long
     */
    public static String getDuration(long duration) {
        // Rounds to the nearest second, so 1500 ms gives 2. Hours wrap at 24, so 90000000 ms shows
        // as 1:00:00.
        long seconds = Math.round(duration / 1000f);
        long minutes = (seconds / 60) % 60;
        long hours = (seconds / 3600) % 24;
        long secondElapsed = seconds % 60;
        // Positive durations under 500 ms would round to 00:00, so they show as 00:01 instead.
        if (duration < 1000 && duration > 0) {
            secondElapsed = 1;
        }

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secondElapsed);
        }

        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secondElapsed);
    }
}
