/*
 * Draws a circular progress ring: a full background circle, a foreground arc whose sweep is
 * progress out of 100, round dots at both ends of the arc, and an indicator dot at its leading
 * end. Each setter only stores a value and calls postInvalidate; onDraw then reconfigures the
 * shared paints through resetPaint, so the color fields, not the paints' initial colors, decide
 * what is drawn. onLayout must run before drawing because it computes rectF, the ring's bounds.
 * setProgressWidth does not recompute rectF; the inset follows the new width only after the next
 * layout pass.
 */
package com.tencent.videocut.progressbar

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

/**
 * 圆形进度条
 *
 */

class RoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 进度条背景画笔
    private val ringPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    // 进度条画笔
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.YELLOW
    }


    // 进度条指示点画笔
    private val indicatorPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    // 进度环的绘制范围（整数）
    private val rect = Rect()

    // 背景环与前景环的绘制范围
    private val rectF = RectF()

    // 进度
    private var progress = 0F

    // 前景进度颜色
    private var progressForegroundColor: Int = Color.YELLOW

    // 进度条指示点颜色
    private var indicatorColor: Int = Color.BLACK

    // 进度条背景环颜色
    private var progressBackgroundColor: Int = Color.WHITE


    // 前景进度宽度
    private var progressWidth = 0

    // 进度指示点半径
    private var indicatorRadius = 0

    // 设置进度条指示点颜色
    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        postInvalidate()
    }

    // 设置指示器半径
    fun setIndicatorRadius(radius: Int) {
        indicatorRadius = radius
        postInvalidate()
    }

    // 设置进度条背景环颜色
    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
        postInvalidate()
    }

    // 设置前景进度颜色
    fun setProgressForegroundColor(color: Int) {
        progressForegroundColor = color
        postInvalidate()
    }

    // 设置前景进度宽度
    fun setProgressWidth(width: Int) {
        progressWidth = width
        postInvalidate()
    }

    /**
     * Values outside 0..100 are dropped and the previous progress is kept, so 150 changes nothing;
     * both 0 and 100 are accepted.
     */
    fun updateProgress(progress: Float) {
        if (progress > MAX_VALUE || progress < MIN_VALUE) {
            return
        }
        this.progress = progress
        postInvalidate()
    }

    // 重置画笔
    private fun resetPaint(color: Int, style: Paint.Style, strokeWidth: Int, paint: Paint) {
        // One paint is restyled several times in a single draw; progressPaint switches from STROKE
        // to FILL for the end dots. Every use therefore resets all three properties.
        paint.color = color
        paint.style = style
        paint.strokeWidth = strokeWidth.toFloat()
    }


    // 更新绘制范围的区域
    private fun updateRectF() {
        // The path is inset by half the stroke so the stroke, which is centered on the path, stays
        // inside the view. shr 1 rounds down, so a width of 9 gives an inset of 4.
        val half = progressWidth shr 1
        rect.top = half
        rect.bottom = measuredHeight - half
        rect.left = half
        rect.right = measuredWidth - half
        rectF.set(rect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn first so the foreground arc and dots cover it.
        drawBackgroundRing(canvas)
        drawProgress(canvas)
    }

    // 绘制进度条背景环
    private fun drawBackgroundRing(canvas: Canvas) {
        resetPaint(progressBackgroundColor, Paint.Style.STROKE, progressWidth, ringPaint)
        // A start of 360° is the same as 0° (3 o'clock), and a 360° sweep closes the ring;
        // useCenter is false, so no wedge is filled.
        canvas.drawArc(rectF, SINGLE_CIRCLE_DEGREES, SINGLE_CIRCLE_DEGREES, false, ringPaint)
    }


    // 绘制进度
    private fun drawProgress(canvas: Canvas) {
        // The path is rebuilt on every draw from the current progress.
        updatePath()
        // At zero progress the path has no length, so dots are placed directly at the top of the
        // ring instead of being measured along the path.
        if (progress == 0F) {
            drawCircleWhenProgressZero(canvas)
        } else {
            drawCircleWhenProgressNonZero(canvas)
        }
    }

    // 在进度路径的起点或终点绘制圆点
    private fun drawCircleByPathMeasure(
        canvas: Canvas,
        isLast: Boolean,
        radius: Float,
        paint: Paint
    ) {
        // Because forceClosed is false, the measured length is the arc length only. Distance 0
        // gives the arc's start and the full length gives its end.
        pathMeasure.setPath(path, false)
        val length = if (isLast) pathMeasure.length else 0F
        // Only the position is used; the tangent output is ignored.
        pathMeasure.getPosTan(length, pointPosition, pointTan)
        canvas.drawCircle(pointPosition[0], pointPosition[1], radius, paint)
    }

    /**
     * These objects are created once and reused on every draw.
     */
    private val path = Path()
    private val pathMeasure = PathMeasure()
    private val pointPosition = FloatArray(2)
    private val pointTan = FloatArray(2)


    // 当进度为无时的绘制
    private fun drawCircleWhenProgressZero(canvas: Canvas) {
        // A dot radius of half the stroke width makes the dot as wide as the ring.
        val radius = progressWidth shr 1
        resetPaint(progressForegroundColor, Paint.Style.FILL, progressWidth, progressPaint)
        // rectF.top at centerX is the 12 o'clock point of the ring, so no canvas rotation is
        // needed in this branch.
        canvas.drawCircle(
            rectF.centerX(),
            rectF.top,
            radius.toFloat(),
            progressPaint
        )

        resetPaint(indicatorColor, Paint.Style.FILL, indicatorRadius, indicatorPaint)
        canvas.drawCircle(
            rectF.centerX(),
            rectF.top,
            indicatorRadius.toFloat(),
            indicatorPaint
        )
    }

    // 当进度不为无时的绘制
    private fun drawCircleWhenProgressNonZero(canvas: Canvas) {
        // Rotating -90° around the view center moves the path's 0° start from 3 o'clock to 12
        // o'clock. The center matches rectF's center because the inset is the same on every side.
        canvas.rotate(
            SINGLE_CIRCLE_QUARTER_DEGREES,
            (measuredWidth shr 1).toFloat(),
            (measuredHeight shr 1).toFloat()
        )
        // 绘制前景环
        resetPaint(progressForegroundColor, Paint.Style.STROKE, progressWidth, progressPaint)
        // The stroke ends are flat, so the dots drawn below round off both ends.
        canvas.drawPath(path, progressPaint)

        // 进度条首尾两端的小圆点
        val radius = progressWidth shr 1
        resetPaint(progressForegroundColor, Paint.Style.FILL, progressWidth, progressPaint)
        drawCircleByPathMeasure(canvas, false, radius.toFloat(), progressPaint)
        drawCircleByPathMeasure(canvas, true, radius.toFloat(), progressPaint)
        resetPaint(indicatorColor, Paint.Style.FILL, indicatorRadius, indicatorPaint)
        // The indicator is drawn last so it sits on top of the end dot.
        drawCircleByPathMeasure(canvas, true, indicatorRadius.toFloat(), indicatorPaint)
    }

    // 更新path
    private fun updatePath() {
        path.reset()
        // sweep = progress / 100 × 360. For example, progress 25 gives a 90° arc.
        path.addArc(rectF, SINGLE_CIRCLE_DEGREES, progress / MAX_VALUE * SINGLE_CIRCLE_DEGREES)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The measured size is final here, so the ring bounds are recomputed after each layout.
        updateRectF()
    }


    companion object {
        private const val MAX_VALUE = 100
        private const val MIN_VALUE = 0

        // 整圈的角度
        private const val SINGLE_CIRCLE_DEGREES = 360F

        // 旋转-90°，使进度从圆环顶部开始
        private const val SINGLE_CIRCLE_QUARTER_DEGREES = -90F
    }
}
