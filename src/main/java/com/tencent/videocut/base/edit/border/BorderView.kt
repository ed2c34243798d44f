/*
 * Draws a stroked rectangle over its children for the active edit view. updateTransform stores the
 * frame, rotation and scale, and dispatchDraw rotates and scales the canvas about the frame's
 * centre before stroking it. Nothing is drawn while isActive is false or the frame is empty. The
 * interceptor methods here pass values through unchanged or return null.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.videocut.render.model.EditViewTransform

/**
 * The frame of the active edit view, drawn over its container: the transform's rectangle, scaled and rotated about
 * its centre, while the view is active. Subclasses change its style and how moves and scales are taken.
 */
open class BorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBorderView {

    /**
     * Centre of the last frame, recomputed on each transform and handed out as the same object by
     * getCenter.
     */
    protected val centerPointF = PointF()
    var rotate = 0f
    var scale = 1f
    private val frame = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override var isActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Clears the no-draw flag FrameLayout starts with, so the view takes part in drawing.
        setWillNotDraw(false)
    }

    override fun getCenter(): PointF = centerPointF

    override fun getSingleZoomRotateRect(): RectF? = null

    override fun adsorbEdge(): PointF? = null

    override fun positionInterceptor(x: Float, y: Float): PointF? = PointF(x, y)

    override fun rotateInterceptor(degree: Float): Float? = degree

    override fun resetScale(): Float? = null

    override fun getBorderStyle(): BorderStyle =
        BorderStyle(Color.WHITE, (resources.displayMetrics.density * 1.5f).toInt().coerceAtLeast(1))

    override fun getRefLineStyle(): RefLineStyle? = RefLineStyle(Color.YELLOW, 1)

    override fun updateTransform(transform: EditViewTransform) {
        rotate = transform.rotation
        scale = transform.scale
        // Position (100, 50) with size 200 x 80 gives frame (100, 50, 300, 130) and centre (200,
        // 90). Rotation and scale are kept apart and applied only when drawing.
        frame.set(
            transform.position.x, transform.position.y,
            transform.position.x + transform.size.width, transform.position.y + transform.size.height
        )
        centerPointF.set(frame.centerX(), frame.centerY())
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Runs after the children are drawn, so the border lies on top of them. An empty frame has
        // zero or negative width or height.
        if (!isActive || frame.isEmpty) return
        val style = getBorderStyle()
        paint.color = style.framColor
        paint.strokeWidth = style.width.toFloat()
        canvas.save()
        canvas.rotate(rotate, frame.centerX(), frame.centerY())
        // Because the canvas is scaled, the stroke is scaled too: scale 2 makes a 3 px stroke 6 px
        // wide. save and restore keep the rotation and scale from reaching later drawing.
        canvas.scale(scale, scale, frame.centerX(), frame.centerY())
        canvas.drawRect(frame, paint)
        canvas.restore()
    }
}
