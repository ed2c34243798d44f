/*
 * The controller owns the progress fraction (0 to 1) and a ValueAnimator. Each animation frame
 * stores the value and invalidates the bar, and the bar's onDraw reads it back. Both links are
 * needed: setController on the bar for drawing, and setProgressBar on the controller for redraws.
 */
package com.tencent.kandian.base.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The thin loading bar over a web page; its controller moves it.
 */
class WebViewProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.parseColor("#FF12B7F5") }
    private var controller: WebViewProgressBarController? = null

    fun setCustomColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setController(controller: WebViewProgressBarController) {
        this.controller = controller
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for a height of 3 dp; at density 2.75 that is 8 px after truncation, which
        // resolveSize may shrink to fit the parent's limit.
        val height = (3 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val progress = controller?.progress ?: 0f
        // Fills from the left edge; progress 0.5 on a 1080 px wide bar paints 540 px.
        canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
    }
}

/**
 * Moves a WebViewProgressBar: status 0 (loading started) runs it towards 90 %, status 2 (loaded) fills it.
 */
class WebViewProgressBarController {
    private var bar: WebViewProgressBar? = null
    private var animator: ValueAnimator? = null
    var progress = 0f
        private set

    fun setProgressBar(bar: WebViewProgressBar) {
        this.bar = bar
    }

    fun enterStatus(status: Byte) {
        when (status.toInt()) {
            STATUS_START -> animateTo(0f, 0.9f, 3000L)
            // Starts from wherever the loading animation has reached, so the bar never jumps back;
            // any other status is ignored.
            STATUS_DONE -> animateTo(progress, 1f, 200L)
        }
    }

    private fun animateTo(from: Float, to: Float, duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Float
                bar?.invalidate()
            }
            start()
        }
    }

    companion object {
        const val STATUS_START = 0
        const val STATUS_DONE = 2
    }
}
