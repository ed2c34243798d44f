package com.tencent.videocut.utils

import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.sin

/**
 * Hit tests on rectangles.
 */
object RectUtils {
    /**
     * Whether the point lies in the rectangle turned by that many degrees about its centre.
     */
    @JvmStatic
    fun isInRect(x: Float, y: Float, rect: RectF, rotateDegrees: Float): Boolean {
        val radians = Math.toRadians(-rotateDegrees.toDouble())
        val dx = x - rect.centerX()
        val dy = y - rect.centerY()
        val localX = (dx * cos(radians) - dy * sin(radians)).toFloat() + rect.centerX()
        val localY = (dx * sin(radians) + dy * cos(radians)).toFloat() + rect.centerY()
        return localX >= rect.left && localX <= rect.right && localY >= rect.top && localY <= rect.bottom
    }
}
