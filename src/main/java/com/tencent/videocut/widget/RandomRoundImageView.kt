/*
 * An image view that clips its drawing to a rectangle with a separate radius for each corner, read
 * from XML dimension attributes at construction and changeable later through the setters. onDraw
 * clips the canvas to that rounded shape before the image is drawn, and skips clipping when no
 * radius is positive. Each setter stores its value and requests a redraw, so the new shape appears
 * on the next onDraw.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.tavcut.app.R

open class RandomRoundImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(ctx, attrs, defStyleAttr) {
    private var clipCornerPath = Path()

    private var leftTopCorner = 0f
    private var rightTopCorner = 0f
    private var rightBottomCorner = 0f
    private var leftBottomCorner = 0f

    init {
        // getDimensionPixelOffset truncates each radius to whole pixels, and an attribute that is
        // not set gives 0.
        val typeArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.RandomRoundImageView, 0, 0)
        leftTopCorner =
            typeArray.getDimensionPixelOffset(R.styleable.RandomRoundImageView_leftTopCorner, 0)
                .toFloat()
        rightTopCorner =
            typeArray.getDimensionPixelOffset(R.styleable.RandomRoundImageView_rightTopCorner, 0)
                .toFloat()
        rightBottomCorner =
            typeArray.getDimensionPixelOffset(
                R.styleable.RandomRoundImageView_rightBottomCorner,
                0
            )
                .toFloat()
        leftBottomCorner =
            typeArray.getDimensionPixelOffset(R.styleable.RandomRoundImageView_leftBottomCorner, 0)
                .toFloat()
        // The TypedArray is released here; nothing reads it afterwards.
        typeArray.recycle()
    }

    private fun clipCorner(canvas: Canvas) {
        clipCornerPath.reset()
        // Path.addRoundRect takes x and y radius pairs in top-left, top-right, bottom-right,
        // bottom-left order, so each value appears twice to make circular corners.
        val radii = floatArrayOf(
            leftTopCorner,
            leftTopCorner,
            rightTopCorner,
            rightTopCorner,
            rightBottomCorner,
            rightBottomCorner,
            leftBottomCorner,
            leftBottomCorner
        )
        clipCornerPath = Path()
        // Covers the full view bounds, not the padded content area, so padding does not move the
        // rounded edges.
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        clipCornerPath.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(clipCornerPath)
    }

    public override fun onDraw(canvas: Canvas) {
        // With every radius at 0 or below, the canvas is left unclipped; clipping has to come
        // before super.onDraw so that the image is drawn inside the shape.
        if (leftTopCorner > 0 || rightTopCorner > 0 || rightBottomCorner > 0 || leftBottomCorner > 0) {
            clipCorner(canvas)
        }
        super.onDraw(canvas)
    }

    fun setCorner(
        leftTopCorner: Float,
        rightTopCorner: Float,
        rightBottomCorner: Float,
        leftBottomCorner: Float
    ) {
        this.leftTopCorner = leftTopCorner
        this.rightTopCorner = rightTopCorner
        this.rightBottomCorner = rightBottomCorner
        this.leftBottomCorner = leftBottomCorner
        // postInvalidate posts the redraw through the view's message queue, so these setters may
        // be called off the main thread.
        postInvalidate()
    }

    fun setLeftBottomCorner(leftBottomCorner: Float) {
        this.leftBottomCorner = leftBottomCorner
        postInvalidate()
    }

    fun setLeftTopCorner(leftTopCorner: Float) {
        this.leftTopCorner = leftTopCorner
        postInvalidate()
    }

    fun setRightBottomCorner(rightBottomCorner: Float) {
        this.rightBottomCorner = rightBottomCorner
        postInvalidate()
    }

    fun setRightTopCorner(rightTopCorner: Float) {
        this.rightTopCorner = rightTopCorner
        postInvalidate()
    }
}
