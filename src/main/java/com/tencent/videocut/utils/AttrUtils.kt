package com.tencent.videocut.utils

import android.content.Context
import android.util.TypedValue

/**
 * The resource that a theme attribute of the context's theme points at (0 when the theme doesn't set it).
 */
fun Int.attrToResId(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(this, value, true)
    return value.resourceId
}
