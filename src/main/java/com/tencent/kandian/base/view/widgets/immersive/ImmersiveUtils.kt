package com.tencent.kandian.base.view.widgets.immersive

import android.content.Context
import android.os.Build

object ImmersiveUtils {
    /**
     * 1 when the system can draw content under a translucent status bar, else 0.
     */
    @JvmStatic
    fun isSupportImmersive(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 1 else 0

    /** The system's status bar height in pixels, 0 when it has none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
