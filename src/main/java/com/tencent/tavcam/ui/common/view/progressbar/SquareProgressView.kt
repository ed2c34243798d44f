/*
 * Draws progress as a stroke traced clockwise around the view's border, starting at the top-left
 * corner: top edge first, then right, bottom and left. onDraw turns percent progress into a
 * distance along that path. getDrawEnd maps the distance to the edge where it ends and a
 * coordinate on that edge. onDraw then draws the edges already passed in full, plus the partial
 * one. Setting progress, colour or width redraws.
 */
package com.tencent.tavcam.ui.common.view.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils

public class SquareProgressView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ProgressInterface {

    /**
     * Treated as a percent; every assignment redraws.
     */
    override var progress: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    private var strokewidth: Float = 12f
    private var progressBarPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = strokewidth
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /**
     * Thresholds are cumulative path lengths at the end of each edge. Later edges are shortened by
     * the stroke width where they meet a corner. location is an x for TOP and BOTTOM and a y for
     * RIGHT and LEFT. Example: 100x100 with stroke 10 gives thresholds 100, 190, 280 and 360, so a
     * distance of 250 lands on BOTTOM at x = 30.
     */
    private fun getDrawEnd(percent: Float, strokeWidth: Float): DrawStop {
        val stop = DrawStop()
        val right = width
        val bottom = right + height - strokeWidth
        val left = bottom + width - strokeWidth
        val top = left + height - strokeWidth * 2

        if (percent <= right) {
            stop.place = Place.TOP
            stop.location = percent
        } else if (percent <= bottom) {
            stop.place = Place.RIGHT
            stop.location = strokeWidth + (percent - right)
        } else if (percent <= left) {
            stop.place = Place.BOTTOM
            // The bottom edge runs right to left, so x shrinks as the distance grows.
            stop.location = left - percent
        } else if (percent <= top) {
            stop.place = Place.LEFT
            // The left edge runs bottom to top, so y shrinks as the distance grows.
            stop.location = strokeWidth + (top - percent)
        } else {
            // A distance past the full path, meaning progress over 100, pins the end to the top of
            // the left edge, closing the square.
            stop.place = Place.LEFT
            stop.location = strokeWidth
        }

        return stop
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= 0f) {
            return
        }

        val width = this.width
        val height = this.height
        // Length of the border path covered by one percent of progress
        val roundsum = ((width + height) * 2 - strokewidth * 4) / 100
        // toString().toFloat() converts the Double progress to Float. Example: 100x100 with stroke
        // 10 gives 3.6 px per percent, so 50% is 180 px and ends on RIGHT at y = 10 + 80 = 90.
        val stop = this.getDrawEnd(roundsum * progress.toString().toFloat(), strokewidth)

        when (stop.place) {
            Place.TOP -> {
                // Horizontal lines sit half a stroke inside the edge so the whole stroke stays
                // within the view.
                canvas.drawLine(0F, strokewidth / 2, stop.location, strokewidth / 2, progressBarPaint)
            }
            Place.RIGHT -> {
                canvas.drawLine(0F, strokewidth / 2, width.toFloat(), strokewidth / 2, progressBarPaint)
                // The right edge starts at y = strokewidth so it does not overlap the top line.
                canvas.drawLine(width - strokewidth / 2, strokewidth, width - strokewidth / 2, stop.location, progressBarPaint)
            }
            Place.BOTTOM -> {
                canvas.drawLine(0F, strokewidth / 2, width.toFloat(), strokewidth / 2, progressBarPaint)
                canvas.drawLine(width - strokewidth / 2, strokewidth, width - strokewidth / 2, height.toFloat(), progressBarPaint)
                canvas.drawLine(width - strokewidth, height - strokewidth / 2, stop.location, height - strokewidth / 2, progressBarPaint)
            }
            Place.LEFT -> {
                canvas.drawLine(0F, strokewidth / 2, width.toFloat(), strokewidth / 2, progressBarPaint)
                canvas.drawLine(width - strokewidth / 2, strokewidth, width - strokewidth / 2, height.toFloat(), progressBarPaint)
                canvas.drawLine(width - strokewidth, height - strokewidth / 2, 0F, height - strokewidth / 2, progressBarPaint)
                canvas.drawLine(strokewidth / 2, height - strokewidth, strokewidth / 2, stop.location, progressBarPaint)
            }
            else -> {
                Log.d(TAG, "onDraw default")
            }
        }
    }

    public override fun setColor(color: Int) {
        progressBarPaint.color = color
        invalidate()
    }

    public override fun setWidthInDp(dp: Float) {
        // Converts dp to pixels with DensityUtils, using the application context rather than the
        // view's.
        val strokeWidth: Float = DensityUtils.dp2px(App.getContext(), dp).toFloat()
        this.strokewidth = strokeWidth
        progressBarPaint.strokeWidth = strokeWidth
        invalidate()
    }

    /**
     * Result of getDrawEnd: the edge where drawing stops and the coordinate along that edge.
     */
    public class DrawStop {
        var place: Place? = null
        var location: Float = 0F
    }

    public enum class Place {
        TOP, RIGHT, BOTTOM, LEFT
    }

    companion object {
        private const val TAG = "SquareProgressView"
    }
}
