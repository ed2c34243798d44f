/*
 * Lays out children in a RelativeLayout that paints a drop shadow behind them. The constructor
 * sets up a transparent paint carrying a shadow layer from the XML attributes. onLayout then
 * computes the shadow rectangle from the enabled sides and offsets, and sets matching padding so
 * children sit inside it. onDraw paints that rectangle before the children are drawn. The software
 * layer is needed because hardware acceleration does not render Paint.setShadowLayer on shapes on
 * older platform versions.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.rijvideo.StyleableAttrs

class ShadowLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    companion object

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()
    /**
     * 阴影方向
     */
    private var mShadowSide = 0x1111
    private var mShadowColor = 0
    private var mShadowRadius = 0f
    /**
     * 水平方向偏移量
     * mShadowDx > 0 阴影在控件右侧
     * mShadowDx < 0  阴影在控件左侧
     */
    private var mShadowDx= 0f
    /**
     * 垂直方向偏移量
     * mShadowDy > 0 阴影在控件底部
     * mShadowDy < 0  阴影在控件顶部
     */
    private var mShadowDy = 0f

    /**
     * Read-only access to values parsed in the constructor.
     */
    val shadowRadius: Float
        get() = mShadowRadius

    val shadowDx: Float
        get() = mShadowDx

    val shadowDy: Float
        get() = mShadowDy

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A ViewGroup skips onDraw unless this is cleared, so the shadow would never be painted.
        setWillNotDraw(false)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrs.ShadowLayout)
            mShadowColor = a.getColor(0, Color.BLACK)
            mShadowRadius = a.getDimension(3, 0f)
            mShadowDx = a.getDimension(1, 0f)
            mShadowDy = a.getDimension(2, 0f)
            mShadowSide = a.getInt(4, 0x1111)
            a.recycle()

            mPaint.isAntiAlias = true
            mPaint.color = Color.TRANSPARENT
            // An opaque shadow color would take the paint's zero alpha, so it is kept just below opaque.
            val shadowColor = if (Color.alpha(mShadowColor) == 0xFF) mShadowColor and 0xFEFFFFFF.toInt() else mShadowColor
            mPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, shadowColor)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRect(mRectF, mPaint)
    }

    /**
     * Each enabled side insets the rectangle by the shadow radius and pads the layout by the same
     * amount; a non-zero offset then moves only the right or bottom edge. For a 100x80 view with
     * radius 10, dy 5 and all sides on, the rectangle is (10, 10, 90, 65) and the padding is 10,
     * 10, 10, 15.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var cornerWidth = mShadowRadius
        var childTopSide = 0f
        var childLeftSide = 0f
        var childRightSide = width.toFloat()
        var childBottomSide = height.toFloat()
        var viewPaddingLeft = 0f
        var viewPaddingTop = 0f
        var viewPaddingRight = 0f
        var viewPaddingBottom = 0f
        // Side flags: 0x0001 left, 0x0010 top, 0x0100 right, 0x1000 bottom
        if (mShadowSide and 0x0001 == 0x0001) {
            childLeftSide = cornerWidth
            viewPaddingLeft = cornerWidth
        }
        if (mShadowSide and 0x0010 == 0x0010) {
            childTopSide = cornerWidth
            viewPaddingTop = cornerWidth
        }
        if (mShadowSide and 0x0100 == 0x0100) {
            childRightSide = width - cornerWidth
            viewPaddingRight = cornerWidth
        }
        if (mShadowSide and 0x1000 == 0x1000) {
            childBottomSide = height - cornerWidth
            viewPaddingBottom = cornerWidth
        }
        if (mShadowDy != 0f) {
            childBottomSide -= mShadowDy
            viewPaddingBottom += mShadowDy
        }
        if (mShadowDx != 0f) {
            childRightSide -= mShadowDx
            viewPaddingRight += mShadowDx
        }
        mRectF.left = childLeftSide
        mRectF.top = childTopSide
        mRectF.right = childRightSide
        mRectF.bottom = childBottomSide
        // Padding is truncated to whole pixels, so with a fractional radius the children can sit
        // slightly off the rectangle's edge.
        setPadding(viewPaddingLeft.toInt(), viewPaddingTop.toInt(), viewPaddingRight.toInt(), viewPaddingBottom.toInt())

    }
}
