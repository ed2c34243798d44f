package com.tencent.videocut.utils

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.router.core.Router

/**
 * Height of the system's status bar, from the platform's dimension (0 without one).
 */
object StatusBarUtil {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context? = Router.getAppContext()): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
