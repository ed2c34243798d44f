package com.tencent.pts.utils;

import android.content.res.Resources;

/**
 * Stand-in for the device helper of PTS, the maker's lite card engine (not rebuilt): converts dp to
 * pixels with this screen's density.
 */
public final class PTSDeviceUtil {
    private PTSDeviceUtil() {
    }

    public static int dp2pxInt(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
