/*
 * A horizontal ruler view whose scroll position maps linearly onto the sorted scaleValues, with
 * each adjacent pair of values spanning section ticks spaced scaleGapWidth apart. A drag calls
 * scrollTo, onScrollChanged turns scrollX back into curValue and notifies the listener, and onDraw
 * paints the current value, a centre pointer and the ticks shifted by computeOffset(curValue). On
 * release the bar either snaps to adsorbOffset or flings through the OverScroller, which
 * computeScroll advances until it ends and then reports onStopTrackingTouch. The value and section
 * setters recompute maxScrollDistance, and adsorbOffset is only set inside setCurScale.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.core.content.res.ResourcesCompat
import com.tencent.logger.Logger
import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.VibrateUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

class ScaleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Sizes below are in dp and converted to px in the fields; the Y and baseline values are
     * vertical positions measured from the top of the view's canvas.
     */
    companion object {
        private const val TAG = "ScaleBar"
        private const val CUR_SCALE_FONT_SIZE = 24f
        private const val CUR_SCALE_FONT_OPT_SIZE = 32f
        private const val CUR_SCALE_BASELINE = 70f
        private const val DEFAULT_SECTION = 10
        private const val DEFAULT_SCALE_GAP = 8f
        private const val POINTER_WIDTH = 2f
        private const val POINTER_HEIGHT = 44f
        private const val POINTER_Y = 83f
        private const val SCALE_WIDTH = 1f
        private const val SCALE_HEIGHT = 10f
        private const val SCALE_NUM_FONT_SIZE = 12f
        private const val SCALE_NUM_BASELINE = 160f
        private const val SCALE_Y = 117f
        //手动滚动标尺时，影响吸附灵敏度的参数
        private const val MIN_MOVE_WEIGHT = 0.2f
        // 标尺宽度的比例，作为手动滚动时的速率临界点
        private const val VELOCITY_WEIGHT = 2f / 3f
    }

    // API里用的px，dp和px互转
    private val scaleGapWidth = DensityUtils.dp2px(DEFAULT_SCALE_GAP)
    private var curScaleFontSize = DensityUtils.dp2px(CUR_SCALE_FONT_SIZE).toFloat()
    private var curScaleFontOptSize = DensityUtils.dp2px(CUR_SCALE_FONT_OPT_SIZE).toFloat()
    private var curScaleBaseline = DensityUtils.dp2px(CUR_SCALE_BASELINE).toFloat()
    private var pointerWidth = DensityUtils.dp2px(POINTER_WIDTH).toFloat()
    private var pointerHeight = DensityUtils.dp2px(POINTER_HEIGHT).toFloat()
    private var pointerYAxis = DensityUtils.dp2px(POINTER_Y).toFloat()
    private val scaleWidth = DensityUtils.dp2px(SCALE_WIDTH).toFloat()
    private var scaleHeight = DensityUtils.dp2px(SCALE_HEIGHT).toFloat()
    private var scaleYAxis = DensityUtils.dp2px(SCALE_Y).toFloat()
    private var scaleNumFontSize = DensityUtils.dp2px(SCALE_NUM_FONT_SIZE).toFloat()
    private var scaleNumBaseline = DensityUtils.dp2px(SCALE_NUM_BASELINE).toFloat()

    private val curScalePaint = Paint()
    private val scaleLinePaint = Paint()
    private val scaleNumPaint = Paint()

    // 大刻度的段数
    private var section = DEFAULT_SECTION
    // 大刻度量值
    private var scaleValues = floatArrayOf(-1f, 0f, 1f)
    // 量值单位
    private var scaleUnit = ""
    // 最大滚动距离
    private var maxScrollDistance = 0

    /**
     * True from ACTION_DOWN until computeScroll sees the release settle; while true the current
     * value is drawn at the larger font size.
     */
    private var isScrolling = false
    // 是否是惯性滑动
    private var isFling = false
    // 吸附偏移距离
    private var adsorbOffset = 0
    /**
     * Drag anchor captured at ACTION_DOWN; each move scrolls to oldScrollX minus the total finger
     * travel since down, rather than adding up per-event deltas.
     */
    private var oldX = 0f
    private var oldScrollX = 0

    /**
     * Obtained once and fed every touch event; its velocity is read on release.
     */
    private val velocityTracker = VelocityTracker.obtain()
    private val scroller = OverScroller(context, DecelerateInterpolator())

    // 当前量值
    private var curValue: Float = 1f
    /**
     * Last formatted value that produced a haptic tick, so a tick fires only when the one-decimal
     * text changes.
     */
    private var oldVibrateValue = ""
    // 当前吸附点，只能设定一个值
    private val adsorbPoint = 1f

    private var listener: OnScaleBarChangeListener? = null

    init {
        initData()
    }

    private fun initData() {
        curScalePaint.color = resources.getColor(R.color.main_color_c1)
        curScalePaint.isAntiAlias = true
        curScalePaint.typeface = ResourcesCompat.getFont(context, R.font.bebas_neue_regular)

        scaleLinePaint.isAntiAlias = true
        scaleLinePaint.style = Paint.Style.FILL

        scaleNumPaint.color = resources.getColor(R.color.b3_white)
        scaleNumPaint.isAntiAlias = true
        scaleNumPaint.textSize = scaleNumFontSize

        // This uses the defaults: 2 gaps * 10 ticks * scaleGapWidth. setScaleSection and
        // setScaleValues recompute it.
        maxScrollDistance = getMaxScrollDistance()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guards the tick loop, where section is used as a modulus and divisor.
        if (width <= 0 || section <= 0) {
            return
        }

        // The canvas is already translated by -scrollX, so adding scrollX keeps the text and
        // pointer at the on-screen centre.
        val middleX = width / 2f + scrollX

        if (isScrolling) {
            curScalePaint.textSize = curScaleFontOptSize
        } else {
            curScalePaint.textSize = curScaleFontSize
        }
        val curScaleValue = getNoMoreThanOneDigit(curValue)
        // Called from onDraw, so haptic feedback follows the value shown on each redraw.
        vibrate(curScaleValue)
        val sb = "$curScaleValue$scaleUnit"
        // 当前量值
        canvas.drawText(sb, 0, sb.length,
                middleX - curScalePaint.measureText(sb) / 2, curScaleBaseline, curScalePaint)

        // 当前指示器
        canvas.drawRoundRect(middleX - pointerWidth / 2, pointerYAxis,
                middleX - pointerWidth / 2 + pointerWidth,
                pointerYAxis + pointerHeight,
                pointerWidth / 2, pointerWidth / 2, curScalePaint)

        // 刻度线
        var startX = middleX - computeOffset(curValue) + paddingLeft
        var stopX = startX + scaleWidth
        // With the defaults (3 values, section 10) this is 20 gaps, so 21 ticks are drawn, and
        // ticks 0, 10 and 20 are major.
        val maxBoxCount = section * (scaleValues.size - 1)
        repeat(maxBoxCount + 1) {
            if (it % section == 0) {
                scaleLinePaint.color = Color.WHITE
                canvas.drawRoundRect(startX, scaleYAxis, stopX,
                        scaleYAxis + scaleHeight, scaleWidth / 2,
                        scaleWidth / 2, scaleLinePaint)

                // 刻度线上方的刻度值
                val text = "${getNoMoreThanOneDigit(scaleValues[it / section])}${scaleUnit}"
                val textLength = scaleNumPaint.measureText(text)
                canvas.drawText(text, 0, text.length, (stopX + startX) / 2 - textLength / 2,
                        scaleNumBaseline, scaleNumPaint)
            } else {
                scaleLinePaint.color = resources.getColor(R.color.white_alpha_30)
                canvas.drawRoundRect(startX, scaleYAxis, stopX,
                        scaleYAxis + scaleHeight, scaleWidth / 2,
                        scaleWidth / 2, scaleLinePaint)
            }

            startX += scaleGapWidth
            stopX += scaleGapWidth
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // While the scroller runs, each scrollTo goes through onScrollChanged, so curValue tracks
        // the fling.
        if (scroller.computeScrollOffset()) {
            val curPos = scroller.currX

            scrollTo(curPos, 0)
            invalidate()
        } else if (isFling) {
            isScrolling = false
            listener?.onStopTrackingTouch(curValue)
            isFling = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                oldX = event.x
                // The anchor is recomputed from curValue instead of being read from scrollX.
                oldScrollX = computeOffset(curValue)

                // Stops a running fling so the drag takes over; isFling is reset below, so that
                // fling never reports onStopTrackingTouch.
                stopScroll()
                isScrolling = true
                isFling = false
                listener?.onStartTrackingTouch()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val diffs = oldX - event.x

                var newScrollX = (oldScrollX - diffs).toInt()
                // Clamps the drag to [0, maxScrollDistance], so curValue stays within the first
                // and last values.
                newScrollX = when {
                    newScrollX < 0 -> 0
                    newScrollX > maxScrollDistance -> maxScrollDistance
                    else -> newScrollX
                }
                scrollTo(newScrollX, 0)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Passed as the units argument, so the velocity is in pixels per speedLimit
                // milliseconds; a 1080 px wide view gives 720.
                val speedLimit = (width * VELOCITY_WEIGHT).roundToInt()

                velocityTracker.computeCurrentVelocity(speedLimit)
                val xVelocity = velocityTracker.xVelocity

                if (!adsorb(xVelocity, speedLimit)) {
                    // Velocity is negated because moving the finger left increases scrollX; the
                    // fling is bounded by the same range as a drag.
                    scroller.fling(scrollX, 0, -xVelocity.toInt(), 0,
                            0, maxScrollDistance, 0, 0)
                }
                // Set even when adsorb snapped, so the next computeScroll still clears isScrolling
                // and reports the stop.
                isFling = true
                invalidate()
            }
        }
        return true
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)

        // Inverse of computeOffset: with values [-1, 0, 1] and a max of 160, scrollX 120 gives
        // scrollPart 0.75, index 1, indexPart 0.5 and a value of 0.5.
        val valuePart = 1f / (scaleValues.size - 1)
        val scrollPart = scrollX.toFloat() / maxScrollDistance

        // The cap keeps index + 1 in bounds when scrollX equals maxScrollDistance.
        val index = (scrollPart / valuePart).toInt().coerceAtMost(scaleValues.size - 2)
        val indexPart = (scrollPart - index * valuePart) / valuePart
        val newValue = scaleValues[index] + (scaleValues[index + 1] - scaleValues[index]) * indexPart

        curValue = newValue
        listener?.onScaleValueChanged(curValue)
    }

    private fun getMaxScrollDistance(): Int {
        // 最大距离 = 刻度间的距离 * 大刻度段数 * 每段的刻度数
        return (scaleValues.size - 1) * section * scaleGapWidth
    }

    // 将数值转化为滑动的距离
    private fun computeOffset(value: Float): Int {
        // Endpoints are returned directly, so in the loop below the matching index is at least 1
        // when value lies strictly inside the range; callers are expected to pass a value between
        // the first and last entries.
        if (value == scaleValues.last()) {
            return maxScrollDistance
        }

        if (value == scaleValues.first()) {
            return 0
        }

        var index = -1
        for (i in scaleValues.indices) {
            if (scaleValues[i] >= value) {
                index = i
                break
            }
        }

        // Whole segments before index plus the fraction within it; for 0.5 in [-1, 0, 1], index is
        // 2, valuePart is 1.5, and with a max of 160 the result is 1.5 / 2 * 160 = 120.
        val valuePart = (index - 1) + (value - scaleValues[index - 1]) / (scaleValues[index] - scaleValues[index - 1])
        val partCount = (scaleValues.size - 1).toFloat()

        return ((valuePart / partCount) * maxScrollDistance).toInt()
    }

    // 吸附操作
    private fun adsorb(xVelocity: Float, weight: Int): Boolean {
        // Snaps only when scrollX is within half a tick gap of adsorbOffset and the release is
        // slow: for a speedLimit of 720, the speed must be below 144.
        if (Math.abs(adsorbOffset - scrollX) < scaleGapWidth / 2f) {
            if (Math.abs(xVelocity) < weight * MIN_MOVE_WEIGHT) {
                scrollTo(adsorbOffset, 0)
                return true
            }
        }
        return false
    }

    private fun stopScroll() {
        scroller.forceFinished(true)
    }

    private fun getNoMoreThanOneDigit(scaleVale: Float) =
            DecimalFormat("#.#").apply {
                roundingMode = RoundingMode.HALF_UP
            }.format(scaleVale)

    private fun vibrate(curScaleValue: String) {
        if (oldVibrateValue == curScaleValue) {
            return
        }

        VibrateUtils.performHapticFeedbackByTick(this)
        oldVibrateValue = curScaleValue
    }

    /**
     * 设置当前值，超出量值范围时取边界值
     */
    fun setCurScale(value: Float) {
        // The clamp means out-of-range input goes to the nearest end; scrollTo then triggers
        // onScrollChanged whenever the offset changes, which overwrites curValue with the value
        // recovered from the integer offset and notifies the listener.
        curValue = value.coerceAtLeast(scaleValues.first()).coerceAtMost(scaleValues.last())
        scrollTo(computeOffset(curValue), 0)
        // Computed from the values and section that are set at the time of this call.
        adsorbOffset = computeOffset(adsorbPoint)
        invalidate()
    }

    fun setScaleBarChangedListener(scaleBarChangeListener: OnScaleBarChangeListener) {
        listener = scaleBarChangeListener
    }

    fun setScaleUnit(unit: String) {
        // Takes effect on the next redraw, because nothing here invalidates the view.
        scaleUnit = unit
    }

    // 按从小到大的顺序排列
    fun setScaleValues(scaleValues: FloatArray) {
        if (scaleValues.size < 2) {
            Logger.e(TAG, "ERROR! scaleBar needs at least two values!!")
            return
        }

        // Sorts the caller's array in place and keeps a reference to it; the current scroll
        // position is not recomputed.
        scaleValues.sort()
        this.scaleValues = scaleValues
        maxScrollDistance = getMaxScrollDistance()
    }

    // 一个大刻度间，包含的小刻度数,默认为10
    fun setScaleSection(section: Int) {
        // No range check is made; a section of 0 makes maxScrollDistance 0 and onDraw skip
        // drawing.
        this.section = section
        maxScrollDistance = getMaxScrollDistance()
    }

    interface OnScaleBarChangeListener {
        fun onScaleValueChanged(scaleVale: Float)

        fun onStopTrackingTouch(scaleVale: Float)

        fun onStartTrackingTouch()
    }
}
