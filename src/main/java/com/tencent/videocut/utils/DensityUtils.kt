package com.tencent.videocut.utils

import android.content.res.Resources
import com.tencent.router.core.Router

/**
 * dp to pixels at the density of the app's screen (the system's when the app context is not set).
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int {
        val density = (Router.getAppContext()?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
}
