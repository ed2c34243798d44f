/*
 * Draws a rounded underline bar that slides between two views as a scroll progresses, filling this
 * view's full height. Calls to scroll() and setScrollOffset() store the state that onDraw reads,
 * and each call redraws; nothing is drawn until scroll() has supplied both views.
 */
package com.tencent.rijvideo.biz.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.rijvideo.common.util.DensityUtil

class ChannelTitleIndicator(context: Context?, attrs: AttributeSet?)
    : View(context, attrs) {

    private var mFromView: View? = null
    private var mToView: View? = null
    private var mPercent = 0f
    private var mScrollX = 0

    var underLineWidth = DensityUtil.dpToPx(getContext(), 12f)
    var underLineRadius = DensityUtil.dpToPx(getContext(), 3f)
    var startOffset = DensityUtil.dpToPx(getContext(), 4f)

    private val mPaint: Paint = Paint()
    private val mRectF: RectF = RectF()

    init {
        mPaint.color = Color.parseColor("#FFFF2C2C")
    }

    fun scroll(fromView: View, toView: View, percent: Float) {
        mFromView = fromView
        mToView = toView
        mPercent = percent

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Copying the mutable properties into locals lets the null check smart-cast them.
        val fromView = mFromView
        val toView = mToView

        if (fromView != null && toView != null) {
            // Underline is centered under each view and interpolated between them by the scroll percent
            val fromX = fromView.x + (fromView.width - underLineWidth) / 2
            val toX = toView.x + (toView.width - underLineWidth) / 2

            // With underLineWidth 12, fromView at x 0 and toView at x 100, both 100 wide, fromX is
            // 44 and toX is 144; at percent 0.25 with startOffset 4, left is 73 plus mScrollX.
            val left = fromX + startOffset + mPercent * (toX - fromX) + mScrollX
            val right = left + underLineWidth
            val top = 0f
            val bottom = height.toFloat()

            mRectF.set(left, top, right, bottom)

            canvas?.drawRoundRect(mRectF, underLineRadius, underLineRadius, mPaint)
        }
    }

    fun setScrollOffset(scrollOffset: Int) {
        // The offset is added unchanged to the bar's left edge on the next draw.
        mScrollX = scrollOffset
        invalidate()
    }

}
