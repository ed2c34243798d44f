/*
 * Draws a clockwise arc that starts at 12 o'clock, inside the largest square centred in the view,
 * and sweeps progress percent of a full circle. onMeasure sets rectF from the measured size and
 * strokeWidth, and onDraw only reads it. So the arc bounds use the stroke width in effect at the
 * last measure. Changing progress, colour or width triggers a redraw.
 */
package com.tencent.tavcam.ui.common.view.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

public class CircleProgressView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ProgressInterface {
    /**
     * Every assignment redraws. The value is read as a percent, so 100 gives a full circle; values
     * above 100 are not clamped.
     */
    override var progress: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    private var strokeWidth = 12f
    private val paint = Paint().apply {
        color = Color.WHITE
        strokeWidth = this@CircleProgressView.strokeWidth;
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val rectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero or negative progress leaves the view blank.
        if (progress <= 0f) {
            return
        }
        canvas.save()
        // Rotating -90 degrees about the centre moves the arc's start from 3 o'clock to 12
        // o'clock. For example, progress 25 sweeps 90 degrees and ends at 3 o'clock.
        canvas.rotate(-90f, (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat())
        canvas.drawArc(rectF, 0f, (360 * progress / 100).toFloat(), false, paint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = measuredHeight
        val width = measuredWidth
        // The rect is inset by half the stroke so the stroke stays inside the view. Example: width
        // 200, height 100 and stroke 12 give (56,6)-(144,94), an 88 px square centred
        // horizontally.
        if (width > height) {
            rectF.set((width - height + strokeWidth) / 2, strokeWidth / 2, (width + height - strokeWidth) / 2,
                height - strokeWidth / 2)
        } else {
            rectF.set(strokeWidth / 2, (height - width + strokeWidth) / 2, width - strokeWidth / 2,
                (height + width - strokeWidth) / 2)
        }
    }

    override fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun setWidthInDp(dp: Float) {
        // Converts dp to pixels using the display density.
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
        this.strokeWidth = strokeWidth
        paint.strokeWidth = strokeWidth
        invalidate()
    }
}
