package com.tencent.videocut.utils

import android.util.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Video sizes of the picker's compression: anything above 1080p (short edge over 1080 or long edge over 1920)
 * is brought down to it.
 */
object ResolutionUtils {
    private const val MAX_SHORT_EDGE = 1080
    private const val MAX_LONG_EDGE = 1920

    @JvmStatic
    fun needCompress(width: Int, height: Int): Boolean =
        min(width, height) > MAX_SHORT_EDGE || max(width, height) > MAX_LONG_EDGE

    @JvmStatic
    fun isResolutionInvalid(size: Size): Boolean = size.width <= 0 || size.height <= 0

    /**
     * Scales size down, keeping its ratio, so that its long edge is at most maxLength (and its short edge at
     * most 1080); edges are rounded to even numbers, as encoders want. A size already within stays.
     */
    @JvmStatic
    fun getFixedResolution(size: Size, maxLength: Int): Size {
        val longEdge = max(size.width, size.height)
        val shortEdge = min(size.width, size.height)
        val scale = min(1f, min(maxLength.toFloat() / longEdge, MAX_SHORT_EDGE.toFloat() / shortEdge))
        if (scale >= 1f) return size
        val even = { v: Int -> (v * scale / 2).roundToInt() * 2 }
        return Size(even(size.width), even(size.height))
    }
}
