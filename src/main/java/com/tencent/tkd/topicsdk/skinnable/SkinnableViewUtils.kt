package com.tencent.tkd.topicsdk.skinnable

import android.view.View
import android.view.ViewGroup

object SkinnableViewUtils {
    /** Calls [action] on [view] and on every view under it that follows the theme. */
    fun traverseSkinnableView(view: View, action: (ISkinnableView) -> Unit) {
        if (view is ISkinnableView) {
            action(view)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                traverseSkinnableView(view.getChildAt(i), action)
            }
        }
    }
}
