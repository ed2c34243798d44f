package com.tencent.ilive.videocontrolpanelcomponent;

import java.util.Locale;

/** Time texts of the video control panel. */
public class Util {
    /** ms as "mm:ss", "h:mm:ss" from an hour on. */
    public static String formatTime(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
