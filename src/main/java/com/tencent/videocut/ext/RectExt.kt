/*
 * Converts rectangles between the Android graphics types and the model Rect/RectF types. Width is
 * right minus left, and height is bottom minus top.
 */
package com.tencent.videocut.ext

import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.RectF

fun android.graphics.Rect.toRect() = Rect(left, top, right, bottom)

fun android.graphics.RectF.toRectF() = RectF(left, top, right, bottom)

fun RectF.width(): Float {
    return right - left
}

fun RectF.height(): Float {
    return bottom - top
}

fun Rect.width(): Int {
    return right - left
}

fun Rect.height(): Int {
    return bottom - top
}

fun Rect.toRect() = android.graphics.Rect(this.left, this.top, this.right, this.bottom)
fun RectF.toRectF() = android.graphics.RectF(this.left, this.top, this.right, this.bottom)
/**
 * Widens each integer edge to Float; for example, left 3 becomes 3.0f.
 */
fun Rect.toRectF() = RectF(this.left.toFloat(), this.top.toFloat(), this.right.toFloat(), this.bottom.toFloat())
