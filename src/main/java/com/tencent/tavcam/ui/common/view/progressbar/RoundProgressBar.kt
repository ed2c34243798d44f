/*
 * Draws a ring progress bar configured from XML attributes. It paints a filled background disc and
 * a full track ring, then optional centred percent text. Last comes either a clockwise arc from 12
 * o'clock (STROKE) or a filled wedge from 3 o'clock (FILL). Progress and max are integers, and
 * setProgress clamps progress to at most max. setProgress posts an invalidate, so a redraw can be
 * requested off the UI thread. All geometry comes from the width alone; the height is never read.
 */
package com.tencent.tavcam.ui.common.view.progressbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.tencent.tavcam.ui.R

public class RoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint: Paint = Paint()
    private val oval: RectF = RectF()

    private val textIsDisplayable: Boolean
    private var roundWidth: Float
    private var textSize: Float = 0f
    private var max: Int = 100

    private var progress: Int = 0

    private var circleColor: Int
    private var circleProgressColor: Int
    private var textColor: Int = 0
    private val bgColor: Int
    private val style: Int

    init {
        // Attributes are read once here, and the array is recycled once all fields are set.
        val mTypedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)

        bgColor = mTypedArray.getColor(R.styleable.RoundProgressBar_tavcam_bgColor, Color.TRANSPARENT)
        circleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_tavcam_roundColor, Color.RED)
        circleProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_tavcam_roundProgressColor, Color.GREEN)
        // These setters only assign fields, so calling them during init is fine.
        setTextColor(mTypedArray.getColor(R.styleable.RoundProgressBar_tavcam_textColorP, Color.GREEN))
        setTextSize(mTypedArray.getDimension(R.styleable.RoundProgressBar_tavcam_textSize, 15f))
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_tavcam_roundWidth, 5f)
        setMax(mTypedArray.getInteger(R.styleable.RoundProgressBar_tavcam_max, 100))
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_tavcam_textIsDisplayable, true)
        // Any style value other than STROKE or FILL draws the rings and no progress.
        style = mTypedArray.getInt(R.styleable.RoundProgressBar_tavcam_style, STROKE)

        mTypedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2
        // Subtracting half the ring width keeps the stroke inside the view. Example: width 200 and
        // roundWidth 10 give centre 100 and radius 95.
        val radius = (centre - roundWidth / 2).toInt()

        paint.color = bgColor;
        paint.style = Paint.Style.FILL
        paint.strokeWidth = centre.toFloat();  // 设置画笔的宽度，这里是指笔触的宽度。
        paint.isAntiAlias = true;  // 设置为抗锯齿模式，这里不是指圆是否锯齿状。
        canvas.drawCircle(centre.toFloat(), centre.toFloat(), centre.toFloat(), paint)

        /**
         * 画最外层的大圆环
         */
        paint.color = circleColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = roundWidth
        paint.isAntiAlias = true
        canvas.drawCircle(centre.toFloat(), centre.toFloat(), radius.toFloat(), paint)

        /**
         * 画进度百分比
         */
        if (textIsDisplayable && style == STROKE) {
            // Integer division truncates, so progress 1 with max 3 gives 33. A max of 0 throws
            // ArithmeticException here. A percent of 0 hides the text, and text appears only in
            // STROKE style.
            val percent: Int = progress * 100 / max
            if (percent > 0) {
                paint.style = Paint.Style.FILL
                paint.strokeWidth = 0f
                paint.color = textColor
                paint.textSize = textSize
                paint.typeface = Typeface.DEFAULT_BOLD // 设置字体
                val text: String = "$percent%"
                val textWidth: Float = paint.measureText(text)
                canvas.drawText(
                    text,
                    centre - textWidth / 2,
                    centre - paint.fontMetrics.ascent * 0.4f,
                    paint
                )  // 居中绘制
            }
        }
        /**
         * 画圆弧 ，画圆环的进度
         */
        // 设置进度是实心还是空心
        paint.strokeWidth = roundWidth  // 设置圆环的宽度
        paint.color = circleProgressColor  // 设置进度的颜色
        // Resets alpha to fully opaque, so a colour's own alpha is overridden.
        paint.alpha = 255  // 设置透明值
        oval.set(
            (centre - radius).toFloat(),
            (centre - radius).toFloat(),
            (centre + radius).toFloat(),
            (centre + radius).toFloat()
        )  // 用于定义的圆弧的形状和大小的界限
        when (style) {
            STROKE -> {
                paint.style = Paint.Style.STROKE
                // The sweep is integer arithmetic: progress 50 with max 200 gives 360*50/200 = 90
                // degrees.
                canvas.drawArc(
                    oval,
                    (0+ -90).toFloat(),
                    (360 * progress / max).toFloat(),
                    false,
                    paint
                )  // 根据进度画圆弧
            }
            FILL -> {
                paint.style = Paint.Style.FILL_AND_STROKE
                // useCenter true draws a pie slice from 3 o'clock. Nothing is drawn at zero
                // progress.
                if (progress != 0) canvas.drawArc(
                    oval,
                    0f,
                    (360 * progress / max).toFloat(),
                    true,
                    paint
                ) // 扇形效果
            }
        }
    }

    /**
     * The accessors for max and progress are synchronized, but onDraw reads the fields without the
     * lock.
     */
    @Synchronized
    public fun getMax(): Int {
        return max
    }

    @Synchronized
    public fun setMax(max: Int) {
        require(this.max >= 0) { "max not less than 0" }
        // The existing progress is not re-clamped to the new max.
        this.max = max
    }

    @Synchronized
    public fun getProgress(): Int {
        return progress
    }

    @Synchronized
    public fun setProgress(progress: Int) {
        // Negative values throw IllegalArgumentException. Values above max are stored as max, so
        // 150 with max 100 stores 100.
        require(progress >= 0) { "progress not less than 0" }
        var progress = progress
        if (progress > max) {
            progress = max
        }
        this.progress = progress
        postInvalidate()
    }

    /**
     * 获取进度文字的颜色
     *
     * @return
     */
    public fun getTextColor(): Int {
        return textColor
    }

    /**
     * 设置进度文字的颜色
     *
     */
    public fun setTextColor(textColor: Int) {
        // Takes effect only at the next redraw, since no invalidate is issued.
        this.textColor = textColor
    }

    /**
     * 获取进度的文字大小
     *
     * @return
     */
    public fun getTextSize(): Float {
        return textSize
    }

    /**
     * 设置进度的文字大小
     *
     */
    public fun setTextSize(textSize: Float) {
        // Takes effect only at the next redraw, since no invalidate is issued.
        this.textSize = textSize
    }

    /**
     * Integer codes compared against the style read from tavcam_style.
     */
    companion object {
        public const val STROKE: Int = 0
        public const val FILL: Int = 1
    }
}
