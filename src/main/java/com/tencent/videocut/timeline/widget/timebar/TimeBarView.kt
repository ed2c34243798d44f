/*
 * Draws a centred time label at each whole second from 0 to the timeline's end. Each label is
 * offset by startOffset, the room before time 0. The view itself is scrolled with the panel, so
 * labels are placed in content coordinates.
 */
package com.tencent.videocut.timeline.widget.timebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.videocut.timeline.widget.panel.ScaleCalculator
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.TimeUtils

/** The time bar over the tracks: a label at each whole second of the timeline, scrolled with the panel. */
class TimeBarView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    internal var scaleCalculator: ScaleCalculator? = null

    /** The room before time 0, in pixels. */
    internal var startOffset: Int = 0

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = DensityUtils.dp2px(10f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val scale = scaleCalculator ?: return
        // Centres the text vertically; ascent is negative, so the baseline ends up below the
        // middle.
        val baseline = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2f
        var second = 0L
        // The end is inclusive: with a 2.5 s timeline, labels are drawn at 0, 1 and 2 s.
        while (second * US_PER_SECOND <= scale.maxEndTimeUs) {
            val x = startOffset + scale.translateTimeUsToPx(second * US_PER_SECOND)
            canvas.drawText(TimeUtils.formatDuration(second * US_PER_SECOND), x.toFloat(), baseline, textPaint)
            second++
        }
    }

    companion object {
        private const val US_PER_SECOND = 1_000_000L
    }
}
