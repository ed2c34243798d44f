/*
 * Builds the fixed list of camera top-bar functions, filter first and beauty second, each with a
 * localized name and icon read from app resources; every call creates new objects.
 */
package com.tencent.tavcam.ui.camera.view.top.utils

import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.view.top.data.Function

object CameraTopBarUtils {

    fun getFunctionDisplayList(): ArrayList<Function> {
        val functions: MutableList<Function> = ArrayList<Function>()
        functions.add(Function(1,
                App.getContext().getString(R.string.tavcam_filter),
                "",
                "",
                1,
                0,
                R.drawable.tavcam_icon_top_bar_filter))
        functions.add(Function(2,
                App.getContext().getString(R.string.tavcam_beauty),
                "",
                "",
                1,
                0,
                R.drawable.tavcam_icon_top_bar_beauty))

        // Copies the working list into a new ArrayList so the declared ArrayList return type
        // holds; callers get their own list each time.
        return ArrayList<Function>(functions)
    }
}
