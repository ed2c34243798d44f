/*
 * Screen width and height in pixels from the context's display metrics; a null context throws.
 */
package com.tencent.livesdk.livesdkplayer.utils;

import android.content.Context;

public class UIUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
