/*
 * Converts dp to pixels and reads the screen size, all from the context's display metrics.
 */
package com.tencent.tkd.topicsdk.common

import android.content.Context

object DisplayUtils {
    /**
     * Rounds half up: 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so the result is 28 px.
     */
    fun toPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dip2px(context: Context, dp: Float): Int = toPx(dp, context)

    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
