/*
 * Draws a black bulge growing out of the view's right edge, with a white arrow bitmap fading in
 * beside its tip, to show how far a side swipe has gone. Callers pass a swipe distance and
 * vertical center to startAnimator, which clamps the distance against mThreshold into ratio
 * between 0 and 1 and redraws. startBack sets ratio back to 0. onMeasure stretches the view to its
 * parent's height and sets a default center. Each onDraw rebuilds a closed path of three quadratic
 * curves from width, centerY, radius and ratio.
 */
package com.tencent.rijvideo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.utils.DensityUtil
import kotlin.math.cos
import kotlin.math.sin

class BezierSideBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    companion object {
        /**
         * Both angles are fixed radians; sin and cos of PI/4 are each about 0.707 in the path
         * math.
         */
        private var arrowAngle = Math.PI / 4 //箭头角度

        private var rightAngle = Math.PI / 2 //1/4圆

    }

    private var waveColor: Int = 0 //背景饱和色

    /**
     * Set from measuredWidth in onMeasure and used as the x of the right edge.
     */
    private var width = 0 //宽度

    /**
     * Set by onMeasure, then overwritten by every startAnimator call.
     */
    private var centerY: Int = 0
    var radius: Int = 0 //半径
    lateinit var mRatioAnimator: ValueAnimator

    /**
     * At 0 every path point lies on the right edge, so nothing visible is filled and the arrow is
     * fully transparent.
     */
    var ratio = 0f //滑动百分比
        private set

    //进度阀值
    var mThreshold = 0f

    private var bitmap: Bitmap? = null
    private var wavePaint: Paint = Paint()

    private var arrowPaint: Paint = Paint()

    private val wavePath = Path()


    init {
        init(context)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Since sin(PI/2) is 1, this is radius*1.8*ratio, the tip's distance left of the edge; for
     * example, radius 28 px at ratio 0.5 gives 25.2 px.
     */
    val centerX: Float
        get() {
            val drawLengthX = radius * (1 + 0.8f) * sin(rightAngle).toFloat() * ratio
            return drawLengthX
        }

    private fun init(context: Context) {
        // A swipe of 18 dp gives the full ratio of 1.
        mThreshold = DensityUtil.dp2px(getContext(), 18f).toFloat()
        waveColor = Color.BLACK
        radius = DensityUtil.dp2px(getContext(), 14f)
        arrowPaint = Paint()
        arrowPaint.isAntiAlias = true
        arrowPaint.style = Paint.Style.FILL
        arrowPaint.color = Color.WHITE
        wavePaint = Paint()
        wavePaint.isAntiAlias = true
        wavePaint.style = Paint.Style.FILL
        wavePaint.color = waveColor
        // If decoding fails, bitmap stays null and only the bulge is drawn.
        val temp = BitmapFactory.decodeResource(context.resources, R.drawable.side_arrow)
        if (temp != null) {
            bitmap = Bitmap.createScaledBitmap(temp, DensityUtil.dp2px(getContext(), 7f), DensityUtil.dp2px(getContext(), 12f), true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWavePath(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth
        //改变自己本身的高度,防止在父容器中居中
        if (parent is ViewGroup) {
            centerY = (parent as ViewGroup).measuredHeight / 2
            layoutParams.height = (parent as ViewGroup).measuredHeight
        } else {
            // Without a ViewGroup parent, the view's own measured height sets the center.
            centerY = measuredHeight / 2
        }
    }

    /**
     * 画二阶贝塞尔曲线
     */
    private fun drawWavePath(canvas: Canvas) {
        wavePath.reset()  //清空path

        // The path starts 3 radii above centerY and ends 3 radii below it, so the bulge spans 6
        // radii in height.
        wavePath.moveTo(width.toFloat(), (centerY - radius * 3).toFloat())  //此点为多边形的起点
        wavePath.quadTo(

                width.toFloat(), (centerY - radius * 2).toFloat()

                , (width - radius * cos(arrowAngle) * ratio).toInt().toFloat()
                , (centerY - radius * 2 + radius * sin(arrowAngle)).toInt().toFloat())

        // The control point sits at the tip, centerX left of the edge at centerY. The curve ends
        // at centerY + 2r - r*cos(PI/4), mirroring the first curve's end. Coordinates are
        // truncated to whole pixels.
        wavePath.quadTo(

                (width - centerX).toInt().toFloat(), centerY.toFloat()

                , (width - radius * cos(arrowAngle) * ratio).toInt().toFloat()
                , (centerY + radius * 2 - radius * cos(arrowAngle)).toInt().toFloat())
        // This curve returns to the right edge, and close() joins it back to the start along that
        // edge.
        wavePath.quadTo(

                width.toFloat(), (centerY + radius * 2).toFloat()

                , width.toFloat(), (centerY + radius * 2 + radius).toFloat())

        wavePath.close() // 封闭
        canvas.drawPath(wavePath, wavePaint)

        if (bitmap != null) {
            val bitmapWidth = bitmap!!.width
            val bitmapHeight = bitmap!!.height

            // A raw pixel shift placing the arrow's left side 50 px right of the tip.
            val offset = 50

            val dstLeft = (width - centerX).toInt() + offset
            val dstTop = centerY - bitmapHeight / 2
            val src = Rect(0, 0, bitmapWidth, bitmapHeight)
            val dst = Rect(dstLeft, dstTop, dstLeft + bitmapWidth, dstTop + bitmapHeight)
            // Arrow opacity follows ratio: 0.5 gives alpha 127.
            arrowPaint.alpha = (255 * ratio).toInt()

            canvas.drawBitmap(bitmap!!, src, dst, arrowPaint)
        }
    }

    /**
     * Snaps back to the flat edge at once, with no animation.
     */
    fun startBack() {
        ratio = 0f
        invalidate()
    }

    /**
     * x is a swipe distance, for example threshold 54 px with x 27 gives ratio 0.5, and x 80
     * clamps to ratio 1. For a negative x, centerY is still updated but no redraw happens.
     */
    fun startAnimator(x: Float, centerY: Int) {
        var pro = x
        this.centerY = centerY
        if (pro < 0) return
        if (pro > mThreshold) {
            pro = mThreshold
        }
        ratio = pro / mThreshold
        invalidate()
    }
}
