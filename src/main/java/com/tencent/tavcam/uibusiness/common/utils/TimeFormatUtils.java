package com.tencent.tavcam.uibusiness.common.utils;

import java.util.Locale;

public class TimeFormatUtils {

    /**
     * A duration in milliseconds as seconds with one decimal, e.g. 12345 gives "12.3s".
     */
    public static String getFormatDurationMsStr(long durationMs) {
        return String.format(Locale.US, "%.1fs", Math.max(0, durationMs) / 1000f);
    }
}
