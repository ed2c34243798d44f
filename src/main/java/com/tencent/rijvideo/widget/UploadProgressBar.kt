/*
 * Draws a fixed 28dp upload indicator. While running, it shows an outline circle with a filled
 * wedge that grows clockwise from twelve o'clock. While paused, it shows two vertical bars inside
 * a ring arc of the same progress. Setting progress or paused triggers a redraw, and onDraw picks
 * its branch from paused on every pass. Both paints share color and a 2dp width, and both
 * rectangles are fixed once in init, in dp.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.util.DensityUtil

/**
 * 上传进度条: 未暂停时显示扇形进度, 暂停时显示暂停图标和进度圆环
 */
class UploadProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Read as a percentage: the sweep is progress / 100 * 360 degrees, so 25 gives a 90 degree
     * quarter.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var paused: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private var paintStroke: Paint = Paint()
    private var paintFill: Paint
    private var rectFArc: RectF = RectF()
    private var rectFCircle: RectF = RectF()

    init {
        paintStroke.isAntiAlias = true
        paintStroke.color = resources.getColor(R.color.white_80)
        paintStroke.strokeWidth = DensityUtil.dp2px(context, 2f).toFloat()
        paintStroke.style = Paint.Style.STROKE
        // Copied after paintStroke's color and width are set, so the fill paint inherits the 2dp
        // width that the pause bars use as their thickness.
        paintFill = Paint(paintStroke)
        paintFill.style = Paint.Style.FILL
        paintFill.strokeCap = Paint.Cap.ROUND
        paintStroke.strokeCap = Paint.Cap.ROUND

        // Wedge bounds run from 3dp to 25dp, inside the outline circle, so the filled wedge stays
        // clear of the ring's stroke.
        rectFArc.left = DensityUtil.dp2px(context, 3f).toFloat()
        rectFArc.top = DensityUtil.dp2px(context, 3f).toFloat()
        rectFArc.bottom = DensityUtil.dp2px(context, 25f).toFloat()
        rectFArc.right = DensityUtil.dp2px(context, 25f).toFloat()

        // Ring bounds run from 1dp to 27dp and match the circle in onDraw (center 14dp, radius
        // 13dp), so the paused arc traces that same circle.
        rectFCircle.left = DensityUtil.dp2px(context, 1f).toFloat()
        rectFCircle.top = DensityUtil.dp2px(context, 1f).toFloat()
        rectFCircle.bottom = DensityUtil.dp2px(context, 27f).toFloat()
        rectFCircle.right = DensityUtil.dp2px(context, 27f).toFloat()

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!paused) {
            canvas?.drawCircle(
                    DensityUtil.dp2px(context, 14f).toFloat(),
                    DensityUtil.dp2px(context, 14f).toFloat(),
                    DensityUtil.dp2px(context, 13f).toFloat(),
                    paintStroke)
            // useCenter true closes the arc into a filled wedge, and -90 starts it at the top.
            canvas?.drawArc(rectFArc, -90f, progress / 100f * 360f, true, paintFill)
        } else {
            // Pause icon: two 10dp vertical bars at x 11dp and 17dp, drawn as lines whose
            // thickness is paintFill's 2dp width with round caps.
            canvas?.drawLine(
                    DensityUtil.dp2px(context, 11f).toFloat(),
                    DensityUtil.dp2px(context, 9f).toFloat(),
                    DensityUtil.dp2px(context, 11f).toFloat(),
                    DensityUtil.dp2px(context, 19f).toFloat(),
                    paintFill)
            canvas?.drawLine(
                    DensityUtil.dp2px(context, 17f).toFloat(),
                    DensityUtil.dp2px(context, 9f).toFloat(),
                    DensityUtil.dp2px(context, 17f).toFloat(),
                    DensityUtil.dp2px(context, 19f).toFloat(),
                    paintFill)
            // useCenter false with the stroke paint draws only a ring segment, which shows
            // progress around the pause icon.
            canvas?.drawArc(rectFCircle, -90f, progress / 100f * 360f, false, paintStroke)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is always 28dp square, replacing whatever the parent's measure specs allowed.
        setMeasuredDimension(
                DensityUtil.dp2px(context, 28f),
                DensityUtil.dp2px(context, 28f))
    }
}
