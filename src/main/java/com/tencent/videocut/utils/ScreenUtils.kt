package com.tencent.videocut.utils

import android.content.Context
import android.content.res.Resources
import com.tencent.router.core.Router

/**
 * Size of the display in pixels.
 */
object ScreenUtils {

    @JvmStatic
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Width of the app's screen (the system's when the app context is not set). */
    @JvmStatic
    fun getScreenWidth(): Int = (Router.getAppContext()?.resources ?: Resources.getSystem()).displayMetrics.widthPixels
}
