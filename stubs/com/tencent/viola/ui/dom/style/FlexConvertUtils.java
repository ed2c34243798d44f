package com.tencent.viola.ui.dom.style;

import android.content.Context;

/** Stand-in for the Viola page engine's layout units: the screen size in pixels. */
public final class FlexConvertUtils {
    private FlexConvertUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
