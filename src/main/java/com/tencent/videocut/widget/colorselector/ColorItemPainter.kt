/*
 * Paints one color swatch of a selector list onto a canvas the host supplies, and animates the
 * swatch when it is pressed. The host fills a DrawData with center and size and calls draw.
 * touchDown, touchUp and click call transform, which runs a ValueAnimator between 1 and 1.3. Each
 * frame stores that value in curAnimValue and asks the host to invalidate, so the next draw scales
 * the rectangle and the dot. HEADER and TAIL items round only their outer corners through a Path,
 * MIDDLE items are plain rectangles, and a white dot below the swatch marks the selected item.
 */
package com.tencent.videocut.widget.colorselector

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.thread.ThreadUtils

/**
 * 颜色选择item绘制器
 * 1.绘制圆角矩形，圆角半径会跟随item在列表中的位置变化
 * 2.绘制小圆点，表明是否选中
 * 3.当按下item时，矩形和圆点会变大，但位置依然位于中心位置；松开或点击后，矩形和圆点会缩小
 *
 */
internal class ColorItemPainter(
        val ctx: Context,
        private val color: Int,
        private val type: ItemType,
        private val callback: Callback
) {
    /**
     * 绘制时的数据
     */
    class DrawData {
        // item在视图中心位置的x坐标
        var centerX = 0
        // item在视图中心位置的y坐标
        var centerY = 0
        // 绘制区域宽度
        var width = 0
        // 绘制区域高度
        var height = 0
    }

    /**
     * 回调
     */
    interface Callback {
        /**
         * Called after a selection change and on every animation frame so that the host redraws
         * and calls draw again.
         */
        fun invalidate()
    }

    /**
     * Item类型
     */
    enum class ItemType {
        // 列表的头部(x轴正方向视角)
        HEADER,
        // 列表的中间(x轴正方向视角)
        MIDDLE,
        // 列表的尾部(x轴正方向视角)
        TAIL
    }

    /**
     * 选中与不选中时的绘制不同
     */
    var selected = false
        set(value) {
            field = value
            // A redraw is requested on every assignment, even when the value does not change.
            callback.invalidate()
        }

    /**
     * These are scale factors for width and height: 1 is the resting size and 1.3 the pressed
     * size, so a 40x40 item grows to 52x52 about its center in 100 ms.
     */
    companion object {
        // 绘制变化动画的持续时间
        private const val ANIM_DURATION_MS = 100L
        // 绘制变化动画的最小值
        private const val MIN_ANIM_VALUE = 1F
        // 绘制变化动画的最大值
        private const val MAX_ANIM_VALUE = 1.3F
    }

    // 圆角半径
    private val itemRoundRadius = ctx.resources.getDimensionPixelOffset(R.dimen.iconlist_item_rect_radius)
    // 选中时小圆点半径
    private val dotRadius = ctx.resources.getDimensionPixelOffset(R.dimen.colorselector_item_select_dot_radius)
    // 选中时小圆点的顶部外边距
    private val dotMarginTop = ctx.resources.getDimensionPixelOffset(R.dimen.colorselector_item_select_dot_margin_top)
    // 渐变值
    private val valueAnimator = ValueAnimator()
    // 当前动画渐变值
    private var curAnimValue = 1.0f
    // 是否为按下放大状态
    private var isBig = false
    // 点击时放大结束后需要继续变小
    private var continueSmall = false
    // 绘笔
    private val paint = Paint()
    // 路径绘制轮廓
    private val path: Path by lazy {
        Path()
    }
    // 绘制的矩形
    private val rect = RectF()
    // 圆角半径分布
    private val roundArray: FloatArray by lazy {
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so HEADER rounds its left corners and TAIL its right ones.
        val roundRadius = itemRoundRadius.toFloat()
        when(type) {
            // This value is never read, because draw only reaches drawRoundRect, the sole user of
            // this array, for types other than MIDDLE.
            ItemType.MIDDLE -> floatArrayOf()
            ItemType.HEADER -> floatArrayOf(roundRadius, roundRadius, 0f, 0f, 0f, 0f, roundRadius, roundRadius)
            ItemType.TAIL -> floatArrayOf(0f, 0f, roundRadius, roundRadius, roundRadius, roundRadius, 0f, 0f)
        }
    }

    init {
        // Listeners and paint style are set here once, before any touch call can start the
        // animator.
        initData()
    }

    /**
     * 结束当前动画
     */
    fun clear() {
        if (valueAnimator.isRunning) {
            // end() jumps to the final value and fires onAnimationEnd, so a pending click can
            // still post a shrink.
            valueAnimator.end()
        }
    }

    /**
     * 执行点击动作
     */
    fun click() {
        // When this flag is set before growing, the end listener shrinks the swatch back once the
        // grow animation finishes.
        continueSmall = true
        transform(true)
    }

    /**
     * 绘制颜色块
     */
    fun draw(canvas: Canvas, data: DrawData) {
        // Nothing is drawn until the host reports a positive width and height.
        if (data.width > 0 && data.height > 0) {
            if (type != ItemType.MIDDLE) {
                drawRoundRect(canvas, data)
            } else {
                drawRect(canvas, data)
            }
            if (selected) {
                drawDot(canvas, data)
            }
        }
    }

    /**
     * 执行按下动作
     */
    fun touchDown() {
        // Clearing the flag keeps the swatch enlarged while the finger stays down, even if a click
        // was pending.
        continueSmall = false
        transform(true)
    }

    /**
     * 执行松开动作
     */
    fun touchUp() {
        continueSmall = false
        transform(false)
    }

    // 绘制选中时的小圆点
    private fun drawDot(canvas: Canvas, data: DrawData) {
        paint.color = Color.WHITE
        val centerX = data.centerX.toFloat()
        // The dot sits below the scaled swatch. For example, centerY 100, height 40, scale 1.3,
        // margin 4 and radius 3 give 100+26+4+3=133. shr halves with truncation, so an odd height
        // loses half a pixel.
        val centerY = data.centerY + (data.height shr 1) * curAnimValue + dotMarginTop + dotRadius
        canvas.drawCircle(centerX, centerY, dotRadius.toFloat(), paint)
    }

    // 绘制矩形区域(无圆角)
    private fun drawRect(canvas: Canvas, data: DrawData) {
        updateRect(data)
        paint.color = color
        canvas.drawRect(rect, paint)
    }

    // 绘制圆角矩形
    private fun drawRoundRect(canvas: Canvas, data: DrawData) {
        updateRect(data)
        // The path is reused across draws, so without a reset every frame would add one more
        // rectangle to it.
        path.reset()
        path.addRoundRect(rect, roundArray, Path.Direction.CW)
        paint.color = color
        canvas.drawPath(path, paint)
    }

    // 初始化配置
    private fun initData() {
        valueAnimator.duration = ANIM_DURATION_MS
        valueAnimator.addUpdateListener {
            (it.animatedValue as? Float)?.let { value -> curAnimValue = value }
            callback.invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The shrink runs in a task posted through ThreadUtils, outside this end callback.
                // continueSmall is checked again there, so a touchDown or touchUp in between
                // cancels the shrink.
                ThreadUtils.post {
                    if (continueSmall) {
                        continueSmall = false
                        transform(false)
                    }
                }
            }
        })
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    // 触发形态变化
    private fun transform(isBig: Boolean) {
        // Repeated requests for the current state are ignored, so a second touchDown does not
        // restart the animation.
        if (this.isBig == isBig) {
            return
        }
        this.isBig = isBig
        if (valueAnimator.isRunning) {
            // A running animation is reversed from its current value rather than restarted, so a
            // quick release shrinks from wherever the swatch has grown to.
            valueAnimator.reverse()
        } else {
            if (isBig) {
                valueAnimator.setFloatValues(MIN_ANIM_VALUE, MAX_ANIM_VALUE)
            } else {
                valueAnimator.setFloatValues(MAX_ANIM_VALUE, MIN_ANIM_VALUE)
            }
            valueAnimator.start()
        }
    }

    // 刷新矩形位置
    private fun updateRect(data: DrawData) {
        val centerX = data.centerX.toFloat()
        val centerY = data.centerY.toFloat()
        // Both sides scale about the center. For example, width 40 at scale 1.3 gives 52, so left
        // is centerX minus 26.
        val curWidth = data.width * curAnimValue
        val curHeight = data.height * curAnimValue
        rect.left = centerX - curWidth / 2
        rect.top = centerY - curHeight / 2
        rect.right = rect.left + curWidth
        rect.bottom = rect.top + curHeight
    }
}
