/*
 * Draws a flat progress bar: a translucent black track across the whole view, then a primary-color
 * bar from the left edge sized to progress / max. setProgress keeps its own copy of the value and
 * forces a redraw.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.tencent.rijvideo.R

/**
 * 自定义进度条的绘制, 背景为半透明
 */
class ProgressBar(context: Context?, attrs: AttributeSet?) : android.widget.ProgressBar(context, attrs) {

    private var mProgress = 0

    private val mPaint = Paint(-1)

    private val mBgRect = Rect()

    private val mProgressRect = Rect()

    init {
        isIndeterminate = true
    }

    override fun onDraw(canvas: Canvas) {
        mBgRect.set(0, 0, width, height)
        mPaint.color = 0x33000000
        canvas.drawRect(mBgRect, mPaint)

        if (max > 0) {
            // Bar width is width * progress / max, so width 200, progress 30 and max 100 give
            // 60px; the max > 0 check prevents division by zero.
            mProgressRect.set(0, 0, width * mProgress / max, height)
            mPaint.color = context.resources.getColor(R.color.colorPrimary)
            canvas.drawRect(mProgressRect, mPaint)
        }
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        mProgress = progress
        invalidate()
    }
}
