package com.tencent.tavcam.base.common.utils;

import android.content.Context;

import com.tencent.tavcam.base.common.App;

public class DensityUtils {

    /** A dimension resource of the app, in whole pixels. */
    public static int getDimensionPixelSize(int dimenResId) {
        return App.getContext().getResources().getDimensionPixelSize(dimenResId);
    }

    /** dp in pixels of the context's display, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
