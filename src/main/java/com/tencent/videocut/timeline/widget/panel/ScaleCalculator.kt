package com.tencent.videocut.timeline.widget.panel

import com.tencent.videocut.utils.DensityUtils
import kotlin.math.roundToInt

/**
 * The panel's scale: pixels per second of timeline, the playhead's time and the timeline's length.
 */
class ScaleCalculator {
    var pxPerSecond: Float = DensityUtils.dp2px(DEFAULT_DP_PER_SECOND).toFloat()

    var currentTimeUs: Long = 0L

    var maxEndTimeUs: Long = 0L

    /** The timeline's whole length in pixels. */
    val currentMaxSpace: Int get() = translateTimeUsToPx(maxEndTimeUs)

    fun translatePxToTimeUs(px: Int): Long = (px * US_PER_SECOND / pxPerSecond).roundToLong()

    fun translateTimeUsToPx(timeUs: Long): Int = (timeUs * pxPerSecond / US_PER_SECOND).roundToInt()

    private fun Double.roundToLong(): Long = kotlin.math.round(this).toLong()

    companion object {
        private const val DEFAULT_DP_PER_SECOND = 50f
        private const val US_PER_SECOND = 1_000_000.0
    }
}
