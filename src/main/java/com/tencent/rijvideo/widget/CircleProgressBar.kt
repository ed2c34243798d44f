/*
 * Draws a 28dp round progress badge with two looks, picked by paused. Setting progress or paused
 * invalidates the view so onDraw repaints. When not paused, it draws a thin outline circle and a
 * filled pie wedge growing clockwise from twelve o'clock. When paused, it draws two vertical pause
 * bars and a ring arc along the outline. Both paints share the same colour, 2dp width and round
 * caps.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.util.DensityUtils

class CircleProgressBar(context: Context,attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Treated as a percentage, with sweep = 360 * progress / 100. For example, 25 gives a 90°
     * sweep. Nothing clamps the value.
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

    private val mPaintFill: Paint
    private val mPaintStroke: Paint = Paint()
    private val mRectFArc: RectF = RectF()
    private val mRectFCircle: RectF = RectF()

    init {
        mPaintStroke.isAntiAlias = true
        mPaintStroke.color = resources.getColor(R.color.white_80)
        mPaintStroke.strokeWidth = DensityUtils.dpToPx(context, 2f).toFloat()
        mPaintStroke.style = Paint.Style.STROKE

        // The copy is made after colour and stroke width are set, so the fill paint inherits them.
        mPaintFill =  Paint(mPaintStroke)
        mPaintFill.style = Paint.Style.FILL

        mPaintFill.strokeCap = Paint.Cap.ROUND
        mPaintStroke.strokeCap = Paint.Cap.ROUND

        // The wedge box spans 3..25dp. This keeps the pie inside the outline circle, which is
        // centred at 14dp with a 13dp radius.
        mRectFArc.left =  DensityUtils.dpToPx(context, 3f).toFloat()
        mRectFArc.top =  DensityUtils.dpToPx(context, 3f).toFloat()
        mRectFArc.bottom =  DensityUtils.dpToPx(context, 25f).toFloat()
        mRectFArc.right =  DensityUtils.dpToPx(context, 25f).toFloat()

        // This box spans 1..27dp, the same bounds as the outline circle, so the paused arc traces
        // that ring.
        mRectFCircle.left =  DensityUtils.dpToPx(context, 1f).toFloat()
        mRectFCircle.top =  DensityUtils.dpToPx(context, 1f).toFloat()
        mRectFCircle.bottom =  DensityUtils.dpToPx(context, 27f).toFloat()
        mRectFCircle.right =  DensityUtils.dpToPx(context, 27f).toFloat()

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(!paused){
            canvas?.drawCircle(DensityUtils.dpToPx(context, 14f).toFloat(),
                    DensityUtils.dpToPx(context, 14f).toFloat(),
                    DensityUtils.dpToPx(context, 13f).toFloat(),
                    mPaintStroke)
            // A start of -90° is twelve o'clock. useCenter = true closes the arc to the centre,
            // giving a pie slice.
            canvas?.drawArc(mRectFArc,-90f, 360 * (progress / 100f) , true, mPaintFill)
        }
        else{
            // Lines use the paint's 2dp stroke width whatever the style. Bars at x = 11dp and
            // 17dp, from y = 9dp to 19dp, form the pause icon.
            canvas?.drawLine(DensityUtils.dpToPx(context, 11f).toFloat(),
                    DensityUtils.dpToPx(context, 9f).toFloat(),
                    DensityUtils.dpToPx(context, 11f).toFloat(),
                    DensityUtils.dpToPx(context, 19f).toFloat(),
                    mPaintFill)
            canvas?.drawLine( DensityUtils.dpToPx(context, 17f).toFloat(),
                    DensityUtils.dpToPx(context, 9f).toFloat(),
                    DensityUtils.dpToPx(context, 17f).toFloat(),
                    DensityUtils.dpToPx(context, 19f).toFloat(),
                    mPaintFill)
            canvas?.drawArc(mRectFCircle,-90f, 360 * (progress / 100f), false, mPaintStroke)
        }

    }

    /**
     * Whatever the parent asks, the view takes a fixed 28dp square, matching the drawn extents.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = DensityUtils.dpToPx(context, 28f)
        val height = DensityUtils.dpToPx(context, 28f)
        setMeasuredDimension(width,height)
    }
}
