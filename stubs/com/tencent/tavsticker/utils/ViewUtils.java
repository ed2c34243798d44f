package com.tencent.tavsticker.utils;

import android.content.res.Resources;

/** Stand-in for the TAV sticker SDK's view helper (the maker's PAG sticker renderer, not rebuilt). */
public class ViewUtils {
    /** dp to px on this screen, rounded. */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
