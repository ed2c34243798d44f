package com.tencent.kandian.biz.hippy.component.listview

import androidx.annotation.StringRes
import com.tencent.kandian.base.app.application

/** Reads the app's resources without a context at hand. */
object ResourceUtil {
    fun getString(@StringRes resId: Int): String = application.getString(resId)
}
