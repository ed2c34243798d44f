/*
 * Draws a circular progress ring: a full background ring, a foreground arc for progress out of 100
 * that starts at the top and runs clockwise, round dot ends, and an indicator dot at the arc's
 * end. Layout computes the drawing rectangle. Every draw rebuilds the arc path from the current
 * progress, then uses a dot-only rendering when progress is exactly zero. The three paints are
 * shared and reconfigured by resetPaint before each use, so draw order decides their state.
 * Setters only store values and post an invalidate, so they may be called off the UI thread.
 */
package com.tencent.tav.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Kept in the range 0 to 100, because updateProgress drops anything outside that range.
     */
    private var progress = 0f
    private var progressWidth = 0
    private val ringPaint = Paint()
    private val progressPaint = Paint()
    private val indicatorPaint = Paint()
    private val path = Path()
    private val pathMeasure = PathMeasure()
    private val rectF = RectF()
    private val rect = Rect()
    /**
     * Scratch buffers filled by PathMeasure.getPosTan, of which only the position is read.
     */
    private val pointPosition = FloatArray(2)
    private val pointTan = FloatArray(2)

    private var indicatorRadius = 0
    private var progressForegroundColor: Int = Color.YELLOW
    private var indicatorColor: Int = Color.BLACK
    private var progressBackgroundColor = Color.WHITE

    init {
        // 底环画笔参数
        with(ringPaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
        }

        // 进度画笔参数
        with(progressPaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.YELLOW
        }

        // 游标画笔参数
        with(indicatorPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
        }
    }

    /**
     * 绘制底部圆环
     */
    private fun drawBackgroundRing(canvas: Canvas) {
        resetPaint(progressBackgroundColor, Paint.Style.STROKE, progressWidth, ringPaint)
        // Starting at 360 degrees equals starting at 0, and a 360-degree sweep closes the full
        // ring.
        canvas.drawArc(rectF,SINGLE_CIRCLE_DEGREES, SINGLE_CIRCLE_DEGREES, false, ringPaint)
    }

    /**
     * 根据画笔绘制圆
     */
    private fun drawCircleByPathMeasure(canvas: Canvas, isLast: Boolean, radius: Float, paint: Paint) {
        pathMeasure.setPath(path, false)
        // Distance 0 gives the arc's start point and the full length gives its end point, where
        // the end caps and the indicator go.
        val distance = if (isLast) pathMeasure.length else 0f
        pathMeasure.getPosTan(distance, pointPosition, pointTan)
        canvas.drawCircle(pointPosition[0], pointPosition[1], radius, paint)
    }

    /**
     * 当前进度值不为 [MIN_VALUE] 时绘制
     */
    private fun drawCircleWhenProgressNonZero(canvas: Canvas) {
        // 逆时针旋转 90°，使起点位于顶部
        canvas.rotate(SINGLE_CIRCLE_QUARTER_DEGREES, (measuredWidth shr 1).toFloat(), (measuredHeight shr 1).toFloat())
        // 绘制进度环
        resetPaint(progressForegroundColor, Paint.Style.STROKE, progressWidth, progressPaint)
        canvas.drawPath(path, progressPaint)
        val progressBarRadius = (progressWidth shr 1).toFloat()
        // The paint switches to fill so the next circles act as round caps of diameter
        // progressWidth; for example, a 6 px stroke gets dots of 3 px radius.
        resetPaint(progressForegroundColor, Paint.Style.FILL, progressWidth, progressPaint)
        // 给进度环两端画圆点
        drawCircleByPathMeasure(canvas,false, progressBarRadius, progressPaint)
        drawCircleByPathMeasure(canvas,true, progressBarRadius, progressPaint)
        // 给结束位置画游标
        resetPaint(indicatorColor, Paint.Style.FILL, indicatorRadius, indicatorPaint)
        drawCircleByPathMeasure(canvas,true, indicatorRadius.toFloat(), indicatorPaint)
    }

    /**
     * 当前进度值为 [MIN_VALUE] 时绘制
     */
    private fun drawCircleWhenProgressZero(canvas: Canvas) {
        // At zero the path is empty, so the dots are drawn straight at the top of the ring without
        // rotating the canvas.
        val progressBarRadius = progressWidth
        // 绘制起点进度圆点
        resetPaint(progressForegroundColor, Paint.Style.FILL, progressBarRadius, progressPaint)
        canvas.drawCircle(rectF.centerX(), rectF.top, (progressBarRadius shr 1).toFloat(), progressPaint)
        // 绘制起点游标小圆点
        resetPaint(indicatorColor, Paint.Style.FILL, indicatorRadius, indicatorPaint)
        canvas.drawCircle(rectF.centerX(), rectF.top, indicatorRadius.toFloat(), indicatorPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        updatePath()
        when (progress) {
            // This is an exact float comparison: only 0 takes the dot-only branch, while 0.5
            // already draws a 1.8-degree arc.
            MIN_VALUE.toFloat() -> {
                drawCircleWhenProgressZero(canvas)
            }
            else -> {
                drawCircleWhenProgressNonZero(canvas)
            }
        }
    }

    private fun resetPaint(color: Int, style: Paint.Style, strokeWidth: Int, paint: Paint) {
        paint.color = color
        paint.style = style
        paint.strokeWidth = strokeWidth.toFloat()
    }

    private fun updatePath() {
        path.reset()
        // The sweep is proportional to progress, so 25 gives 90 degrees from the three o'clock
        // point, which the later -90-degree rotation moves to the top.
        path.addArc(rectF, SINGLE_CIRCLE_DEGREES, SINGLE_CIRCLE_DEGREES * (progress / MAX_VALUE))
    }

    private fun updateRectF() {
        // Insets by half the stroke so the stroke stays inside the view; a 6 px width on a 100 px
        // view yields a rectangle from 3 to 97.
        val strokeWidth = progressWidth shr 1
        rect.top = strokeWidth
        rect.bottom = measuredHeight - strokeWidth
        rect.left = strokeWidth
        rect.right = measuredWidth - strokeWidth
        rectF.set(rect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackgroundRing(canvas )
        drawProgress(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // rectF is recomputed only here, so the inset follows progressWidth as it was at the last
        // layout.
        updateRectF()
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        postInvalidate()
    }

    fun setIndicatorRadius(px: Int) {
        indicatorRadius = px
        postInvalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
        postInvalidate()
    }

    fun setProgressForegroundColor(color: Int) {
        progressForegroundColor = color
        postInvalidate()
    }

    fun setProgressWidth(px: Int) {
        progressWidth = px
        postInvalidate()
    }

    fun updateProgress(progress: Float) {
        if (progress > MAX_VALUE || progress < MIN_VALUE) {
            return
        }
        this.progress = progress
        postInvalidate()
    }

    companion object {
        private const val MIN_VALUE = 0
        private const val MAX_VALUE = 100

        private const val SINGLE_CIRCLE_DEGREES = 360f
        private const val SINGLE_CIRCLE_QUARTER_DEGREES = -90f
    }
}
