package com.tencent.videocut.utils

import android.content.Context

/**
 * Size of the display in pixels.
 */
object ScreenUtils {

    @JvmStatic
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
