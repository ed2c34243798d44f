@file:JvmName("DisplayUtilKt")

package com.tencent.kandian.base.util.device

import android.content.res.Resources
import android.util.TypedValue

/**
 * Uses system metrics, not the app's, and truncates. For example, 3 at density 2.75 gives 8.25,
 * which becomes 8.
 */
val Int.dp: Int
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }
val Int.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }
/**
 * Float result, unrounded, for any Number input.
 */
val Number.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

/**
 * The function form of Int.dp, as some callers write it.
 */
@JvmName("getDpOf")
fun Int.getDp(): Int = dp

/**
 * The call form getDp(value), as other callers write it.
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/**
 * The call form getDp(value) for a Float, unrounded.
 */
@JvmName("dpOfFloat")
fun getDp(value: Float): Float = value.dp
