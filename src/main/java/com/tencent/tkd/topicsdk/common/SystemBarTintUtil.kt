package com.tencent.tkd.topicsdk.common

import android.content.Context

object SystemBarTintUtil {
    /** The status bar height of the system's dimension, 0 when it has none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
