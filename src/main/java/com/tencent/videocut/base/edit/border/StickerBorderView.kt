/*
 * Draws a sticker editing frame with a delete button at its top-left corner and a zoom button at
 * its bottom-right corner, both following the frame's rotation and scale. updateTransform stores a
 * padded position and size, rotation, scale and scale limits, then invalidates. dispatchDraw
 * computes each button rectangle, draws the bitmap and maps the rectangle through the canvas
 * matrix, so it holds rotated bounds for hit testing. The touch listener turns a tap on the delete
 * rectangle into removal through the edit context, and the zoom rectangle is handed to the base
 * class through getSingleZoomRotateRect. It also supplies a spring scale-in animation and a
 * position interceptor that snaps drag positions to the parent's center.
 */
package com.tencent.videocut.base.edit.border

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.tencent.tavcut.app.R
import com.tencent.videocut.render.model.EditViewTransform
import com.tencent.videocut.utils.attrToResId
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sin

/**
 * 多元素编辑控件
 */
class StickerBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {
    companion object {
        private const val DEFAULT_ANIMATION_IN_DURATION = 1000L //入场时长
        private const val DEFAULT_ANIMATION_FACTOR = 0.4f //Spring阻尼因子
        private const val ANIMATION_IN_SCALE_START = 0.7f //入场初始缩放比例
    }

    //关闭按钮bitmap
    private val bmpDelete: Bitmap =
        BitmapFactory.decodeResource(resources, R.attr.tavcut_pic_edit_close.attrToResId(context))

    //缩放按钮bitmap
    private val bmpZoom: Bitmap =
        BitmapFactory.decodeResource(resources, R.attr.tavcut_pic_edit_zoom.attrToResId(context))

    //关闭按钮绘制矩形
    private val deleteBtnRect = RectF()

    //缩放按钮绘制矩形
    private var zoomBtnRect = RectF()

    //为多元素编辑框设置正确的位置和size
    private var position: PointF = PointF()
    /**
     * Size includes half of each button bitmap, so the frame reaches half a button past the
     * content on every side.
     */
    private var size: Size = Size(0, 0)

    /**
     * Zero means not configured; getMinScale and getMaxScale then fall back to the base class
     * values.
     */
    private var minScaleConfig = 0f
    private var maxScaleConfig = 0f
    private val paintFrameBorderView = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    //编辑上下文，管理各种元素
    private var editViewContext: EditViewContext? = null

    private val onBtnTouchListener = OnBtnTouchListener()

    /**
     * The listener is installed at construction, so delete taps are checked before the view's own
     * touch handling.
     */
    init {
        setOnTouchListener(onBtnTouchListener)
    }

    /**
     * 绘制钢印删除按钮
     */
    private fun drawDeleteBtn(canvas: Canvas) {
        // When inactive nothing is drawn and deleteBtnRect keeps its last computed bounds.
        if (!isActive) {
            return
        }
        canvas.save()
        val startX = position.x
        val startY = position.y

        // Rotation is about centerPointF, which updateTransform sets to the middle of the padded
        // frame.
        canvas.rotate(rotate, centerPointF.x, centerPointF.y)
        // 去掉两个按钮半边后的内容区域
        val rect = RectF(
            startX + bmpDelete.width / 2,
            startY + bmpDelete.height / 2,
            startX + size.width - bmpZoom.width / 2,
            startY + size.height - bmpZoom.height / 2
        )
        // The button moves outward by half the content growth; with a content width of 100 and
        // scale 1.5, left is startX - 100 * 0.5 / 2 = startX - 25.
        deleteBtnRect.left =
            startX - rect.width() * (scale - 1) / 2f
        deleteBtnRect.top =
            startY - rect.height() * (scale - 1) / 2f
        deleteBtnRect.right =
            startX - rect.width() * (scale - 1) / 2f + bmpDelete.width
        deleteBtnRect.bottom =
            startY - rect.height() * (scale - 1) / 2f + bmpDelete.height
        canvas.setDrawFilter(paintFrameBorderView)
        canvas.drawBitmap(bmpDelete, null, deleteBtnRect, null)

        // Mapping through the current canvas matrix turns the rectangle into the axis-aligned
        // bounds of the rotated button, which isTouchDeleteBtn tests against.
        val matrix = canvas.matrix
        matrix.mapRect(deleteBtnRect)

        canvas.restore()
    }

    /**
     * 绘制钢印缩放按钮
     */
    private fun drawZoomBtn(canvas: Canvas) {
        if (!isActive) {
            return
        }
        canvas.save()

        // Top-left of the unscaled zoom button, one bitmap size in from the frame's bottom-right
        // corner.
        val zoomStartX = position.x + size.width - bmpZoom.width
        val zoomStartY = position.y + size.height - bmpZoom.height

        canvas.rotate(rotate, centerPointF.x, centerPointF.y)
        // 去掉两个按钮半边后的内容尺寸
        val contentSize = Size(
            size.width - bmpZoom.width / 2 - bmpDelete.width / 2,
            size.height - bmpZoom.height / 2 - bmpDelete.height / 2
        )
        // Mirrors the delete button: it shifts right and down by half the content growth, so both
        // buttons track the scaled corners around the center.
        zoomBtnRect.left =
            zoomStartX + contentSize.width * (scale - 1) / 2f
        zoomBtnRect.top =
            zoomStartY + contentSize.height * (scale - 1) / 2f
        zoomBtnRect.right =
            zoomStartX + contentSize.width * (scale - 1) / 2f + bmpZoom.width
        zoomBtnRect.bottom =
            zoomStartY + contentSize.height * (scale - 1) / 2f + bmpZoom.height
        canvas.setDrawFilter(PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        canvas.drawBitmap(bmpZoom, null, zoomBtnRect, null)

        val matrix = canvas.matrix
        // After mapping, zoomBtnRect holds rotated bounds; getSingleZoomRotateRect returns this
        // rectangle.
        matrix.mapRect(zoomBtnRect)
        canvas.restore()
    }

    /**
     * 判断当选定者后按下在删除按钮上
     */
    private fun isTouchDeleteBtn(x: Int, y: Int): Boolean {
        // The view's x and y are subtracted from the event coordinates before testing against the
        // mapped rectangle.
        return deleteBtnRect.contains(
            (x - getX()).toFloat(),
            (y - getY()).toFloat()
        )
    }

    /**
     * 删除按钮点击后，删除当前的数据即可
     */
    private fun onDeleteClicked() {
        // Removal happens only when a context has been set and it reports enabled.
        if (editViewContext != null && editViewContext!!.isEnabled) {
            editViewContext?.removeCurrent()
        }
    }

    /**
     * 入场动画
     */
    override fun animateIn(): Animator {
        // Both axes grow from 0.7 to full size together.
        val animatorX = ObjectAnimator.ofFloat(this, "scaleX", ANIMATION_IN_SCALE_START, 1f)
        val animatorY = ObjectAnimator.ofFloat(this, "scaleY", ANIMATION_IN_SCALE_START, 1f)

        // Pivot at the center so the frame grows in place rather than from its top-left.
        pivotX = getCenter().x
        pivotY = getCenter().y

        val animatorSet = AnimatorSet()
        animatorSet.duration = DEFAULT_ANIMATION_IN_DURATION

        animatorSet.playTogether(animatorX, animatorY)
        val interpolator: TimeInterpolator =
            SpringScaleInterpolator(DEFAULT_ANIMATION_FACTOR)
        animatorSet.interpolator = interpolator

        return animatorSet
    }

    /**
     * Buttons are drawn after the children so they appear above the sticker content.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // 绘制钢印删除按钮
        drawDeleteBtn(canvas)
        // 绘制钢印缩放按钮
        drawZoomBtn(canvas)
    }

    override fun getMaxScale(): Float {
        return if (maxScaleConfig == 0f) super.getMaxScale() else maxScaleConfig
    }

    override fun getMinScale(): Float {
        return if (minScaleConfig == 0f) super.getMinScale() else minScaleConfig
    }

    override fun getSingleZoomRotateRect(): RectF? {
        return zoomBtnRect
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //回收按钮bitmap
        if (!bmpZoom.isRecycled) {
            bmpZoom.recycle()
        }
        if (!bmpDelete.isRecycled) {
            bmpDelete.recycle()
        }
    }

    /**
     * Snaps each axis to the parent's center when close; with parent width 1000, content width 200
     * and x 405, 405 + (200 - 1000) / 2 = 5, so if 5 is under the threshold x becomes 400.
     */
    override fun positionInterceptor(x: Float, y: Float): PointF? {
        val realPoint = PointF(x, y)
        val contentSizeWidth = size.width - bmpZoom.width / 2 - bmpDelete.width / 2
        val contentSizeHeight = size.height - bmpZoom.height / 2 - bmpDelete.height / 2
        if (abs(x + (contentSizeWidth - (parent as ViewGroup).width) / 2) < EditContainerView.DRAG_ADSORPTION_THRESHOLD) {
            realPoint.x = (((parent as ViewGroup).width - contentSizeWidth) / 2).toFloat()
        }
        if (abs(y + (contentSizeHeight - (parent as ViewGroup).height) / 2) < EditContainerView.DRAG_ADSORPTION_THRESHOLD) {
            realPoint.y = (((parent as ViewGroup).height - contentSizeHeight) / 2).toFloat()
        }
        return realPoint
    }

    //SpringScale
    class SpringScaleInterpolator(
        private val factor: Float
    ) : TimeInterpolator {
        override fun getInterpolation(input: Float): Float {
            // A decaying sine around 1 whose period is factor; at input 0 the sine term is
            // sin(-π/2) = -1, giving 0, and at input 1 with factor 0.4 it gives about 1 + 1/1024.
            return (2.0.pow(-10.0 * input) * sin((input - factor / 4) * (2 * Math.PI) / factor) + 1).toFloat()
        }
    }

    inner class OnBtnTouchListener : OnTouchListener {
        /* 当前是否在尝试删除，防止落点与抬起的点不是同一个位置 */
        var deletePending: Boolean = false
        /**
         * Set when the gesture starts on the delete button, so the following moves and the up are
         * consumed even after the delete is cancelled.
         */
        var btnPressed: Boolean = false
        val downPoint: Point = Point()

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    deletePending = false
                    btnPressed = false
                    // Remembered to measure how far the finger travels before lifting.
                    downPoint.set(x, y)
                    if (isTouchDeleteBtn(x, y)) {
                        deletePending = true
                        btnPressed = true
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving more than 16 pixels on either axis cancels the delete while the
                    // gesture stays consumed.
                    if (abs(x - downPoint.x) > 16 || abs(y - downPoint.y) > 16) {
                        deletePending = false
                    }
                    if (btnPressed) {
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Delete fires only on an up that began on the button and stayed within the 16
                    // pixel slop.
                    if (deletePending) {
                        onDeleteClicked()
                        deletePending = false
                        btnPressed = false
                        return true
                    } else if (btnPressed) {
                        btnPressed = false
                        return true
                    }
                }
            }
            // Returning false lets the view's own touch handling process events that did not start
            // on the delete button.
            return false
        }
    }

    fun setEditContext(context: EditViewContext) {
        this.editViewContext = context
    }

    /**
     * 刷新整个Border
     */
    override fun updateTransform(transform: EditViewTransform) {
        super.updateTransform(transform)
        // Shifted up and left by half the delete bitmap so that button's center sits on the
        // content's top-left corner.
        position =
            PointF(
                transform.position.x - bmpDelete.width / 2,
                transform.position.y - bmpDelete.height / 2
            )
        // For example, content 200 by 100 with 40 pixel buttons gives a frame of 240 by 140.
        size =
            Size(
                (transform.size.width + bmpDelete.width / 2 + bmpZoom.width / 2),
                (transform.size.height + bmpDelete.height / 2 + bmpZoom.height / 2)
            )
        rotate = transform.rotation
        scale = transform.scale
        minScaleConfig = transform.minScaleConfig
        maxScaleConfig = transform.maxScaleConfig
        // Center of the padded frame, used as the rotation pivot when drawing both buttons.
        centerPointF.x = position.x + size.width / 2
        centerPointF.y = position.y + size.height / 2

        invalidate()
    }
}
