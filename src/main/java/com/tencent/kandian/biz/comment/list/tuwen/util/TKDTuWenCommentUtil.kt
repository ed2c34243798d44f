package com.tencent.kandian.biz.comment.list.tuwen.util

import android.view.View
import android.view.ViewGroup

object TKDTuWenCommentUtil {
    /** The first view of [type] under [root], depth first, or null. */
    fun <T : View> rFindView(root: ViewGroup?, type: Class<T>): T? {
        root ?: return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) rFindView(child, type)?.let { return it }
        }
        return null
    }
}
