/*
 * Converts dp to pixels, rounding to nearest: 1.5 dp at density 3 gives 4.5, then 5 px.
 */
package com.tencent.okweb.utils;

import android.content.Context;

public class OkWebDeviceUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
