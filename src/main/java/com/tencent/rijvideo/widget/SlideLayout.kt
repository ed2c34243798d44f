/*
 * Lets the user drag a view supplied by OnSlideListener downward (draggingMode 1) or rightward
 * (draggingMode 2), then either animates it away or springs it back. onInterceptTouchEvent takes a
 * single-pointer gesture from the children once it passes a 5dp threshold in the allowed direction
 * and the listener reports isDraggable. onTouchEvent then writes the translation, reports it
 * through onSlide and feeds a VelocityTracker. On up or cancel, performActionUp picks slideOut or
 * slideIn from distance and speed. setOnSlideListener must run before any drag in modes 1 or 2 and
 * before any slideIn or slideOut call, since the listener is lateinit.
 */
package com.tencent.rijvideo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout
import com.tencent.rijvideo.common.util.DensityUtil
import kotlin.math.abs

open class SlideLayout : FrameLayout {
    /**
     * Supplies the view to move and receives progress. onSlide gets the distance during a drag and
     * during slideIn, but not during slideOut. onSlideFinished follows the end of slideOut.
     * isDraggable is asked only while interception is being decided.
     */
    interface OnSlideListener {
        fun getSlideView(): View
        fun onSlide(distance: Float)
        fun onSlideFinished()
        fun isDraggable(): Boolean
    }

    companion object {
        /**
         * Duration in milliseconds of slideOut; slideIn uses its own default of 200.
         */
        private const val SLIDE_TIME_USE_TIME = 200
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        slideOutDistance = DensityUtil.dp2px(context, 100.0f)
        slideOutDistanceWithSpeed = DensityUtil.dp2px(context, 30f)
    }

    private var touchBeginY = 0f
    private var touchY = 0f
    private var touchBeginX = 0f
    private var touchX = 0f
    /**
     * Set once the gesture passes the 5dp threshold. It is cleared on ACTION_DOWN in interception
     * and on up or cancel in onTouchEvent, so the threshold is checked only once per gesture.
     */
    private var mIsDragging = false
    /**
     * Created on the first move handled in onTouchEvent and recycled on up or cancel. Null means
     * no move reached this layout, which makes performActionUp return without doing anything.
     */
    private var mVelocityTracker: VelocityTracker? = null
    private lateinit var mOnSlideListener: OnSlideListener

    var slideOutDistance = 0 //滑动超过多远判为消失
    var slideOutDistanceWithSpeed = 0 //滑动超过多远且速相关判为消失
    var slideSpeedLimit = 1000 //最快滑动速度 个像素/秒
    var draggingMode = 0 // 1: 竖直拖动, 2: 水平拖动

    fun setOnSlideListener(listener: OnSlideListener) {
        this.mOnSlideListener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Multi-touch events are passed straight on without updating the stored coordinates.
        if (event.pointerCount > 1) {
            return super.onInterceptTouchEvent(event)
        }
        touchY = event.y
        touchX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchBeginY = touchY
                touchBeginX = touchX
                mIsDragging = false
                // Stops ancestors from intercepting this gesture, so a horizontal drag can still
                // reach this layout.
                if (draggingMode == 2) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = abs(touchY - touchBeginY)
                val moveX = abs(touchX - touchBeginX)

                // The 5dp threshold measures horizontal movement in mode 2 and vertical movement
                // otherwise. Until it is passed and no drag has started, the gesture is left to
                // the children.
                if (!mIsDragging && (if (draggingMode == 2) moveX else moveY) < DensityUtil.dp2px(context, 5f)) {
                    return super.onInterceptTouchEvent(event)
                }

                mIsDragging = true

                when (draggingMode) {
                    1 -> {
                        if (touchY - touchBeginY > 0 && moveY >= moveX) {
                            val result = if (mOnSlideListener.isDraggable()) {

                                // Moving the start point to the current position makes the
                                // translation in onTouchEvent start at 0 here, instead of jumping
                                // by the distance already covered.
                                touchBeginY = touchY
                                true
                            } else {
                                //不可滑动就不要触发位移了
                                touchBeginY = touchY
                                // The start point is still reset, so later moves in this gesture
                                // are judged by the step since the previous event. If isDraggable
                                // turns true later, the drag begins from that point.
                                super.onInterceptTouchEvent(event)
                            }
                            return result
                        }
                    }
                    2 -> {
                        if (touchX - touchBeginX > 0 && moveX >= moveY) {
                            return if (mOnSlideListener.isDraggable()) {
                                touchBeginX = touchX
                                true
                            } else {
                                touchBeginX = touchX
                                super.onInterceptTouchEvent(event)
                            }
                        }
                    }
                    else -> {
                        // Any other mode never intercepts; the start point just follows the
                        // finger.
                        touchBeginY = touchY
                        return super.onInterceptTouchEvent(event)
                    }
                }

            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchY = event.y
        touchX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchBeginY = touchY
                touchBeginX = touchX
                // Claiming ACTION_DOWN makes the later moves of this gesture come to this layout
                // when no child has taken them.
                if (draggingMode != 0) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (draggingMode) {
                    1 -> {
                        // Clamped at 0, so the view cannot move above its start. For example, with
                        // a start at y 300, a finger at 250 gives 0 and a finger at 420 gives 120.
                        val dragDistance = Math.max(touchY - touchBeginY, 0f)
                        mOnSlideListener.getSlideView().translationY = dragDistance
                        mOnSlideListener.onSlide(dragDistance)
                        if (mVelocityTracker == null) {
                            mVelocityTracker = VelocityTracker.obtain()
                        }
                        mVelocityTracker?.addMovement(event)
                        return true
                    }
                    2 -> {
                        val dragDistance = Math.max(touchX - touchBeginX, 0f)
                        mOnSlideListener.getSlideView().translationX = dragDistance
                        mOnSlideListener.onSlide(dragDistance)
                        if (mVelocityTracker == null) {
                            mVelocityTracker = VelocityTracker.obtain()
                        }
                        mVelocityTracker?.addMovement(event)
                    }
                    else -> {
                    }
                }

            }
            // Cancel is treated like a release, so an interrupted drag still slides out or springs
            // back.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (draggingMode) {
                    1 -> performActionUp()
                    2 -> performActionUp()
                    else -> {
                    }
                }

                mVelocityTracker?.recycle()
                mVelocityTracker = null
                mIsDragging = false
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getVelocity(): Float {
        // A unit of 1000 gives pixels per second, the unit of slideSpeedLimit. Only positive
        // speeds, downward or rightward, can pass that limit.
        mVelocityTracker?.computeCurrentVelocity(1000)
        return when (draggingMode) {
            1 -> mVelocityTracker?.yVelocity ?: 0f
            else -> mVelocityTracker?.xVelocity ?: 0f
        }
    }


    private fun performActionUp() {
        mVelocityTracker ?: return
        // Slides out when the translation on the active axis passes slideOutDistance (100dp). It
        // also slides out when that translation exceeds slideOutDistanceWithSpeed (30dp) and the velocity is
        // above slideSpeedLimit. Otherwise the view springs back.
        if ((draggingMode == 1
                        && mOnSlideListener.getSlideView().translationY > slideOutDistance)
                || (draggingMode != 1
                        && mOnSlideListener.getSlideView().translationX > slideOutDistance)
                || (getAnimateStartValue() > slideOutDistanceWithSpeed && getVelocity() > slideSpeedLimit)) {
            // At a density of 3 the two distances are 300px and 90px. A 320px translation slides
            // out at any speed, 120px at 1500 px/s slides out, and 120px at 800 px/s springs back.
            slideOut()
        } else {
            slideIn()
        }

    }

    fun slideIn(duration: Long = 200) {

        // Animates from the current translation back to 0 and reports each value through onSlide,
        // so the listener sees the distance shrink. It can also be called from outside to reset
        // the view.
        val animator = ValueAnimator.ofFloat(getAnimateStartValue(), 0f)
        animator.duration = duration
        animator.addUpdateListener(SlideUpdateListener(this))
        animator.start()
    }

    fun slideOut() {
        // Moves the view by its full height or width from where it currently is. The end listener
        // then puts the translation back to 0 and calls onSlideFinished.
        val animator = ValueAnimator.ofFloat(getAnimateStartValue(), getAnimateEndValue().toFloat())
        animator.duration = SLIDE_TIME_USE_TIME.toLong()
        animator.addUpdateListener(SlideOutUpdateListener(this))
        animator.addListener(SlideOutEndListener(this))
        animator.start()
    }

    private fun getAnimateStartValue(): Float {
        return when (draggingMode) {
            1 -> mOnSlideListener.getSlideView().translationY
            else -> mOnSlideListener.getSlideView().translationX
        }
    }

    private fun getAnimateEndValue(): Int {
        return when (draggingMode) {
            1 -> mOnSlideListener.getSlideView().height
            else -> mOnSlideListener.getSlideView().width
        }
    }

    private fun updateSlideView(value: Float) {
        // Only modes 1 and 2 move the view; in any other mode the animations change nothing.
        when (draggingMode) {
            1 -> mOnSlideListener.getSlideView().translationY = value
            2 -> mOnSlideListener.getSlideView().translationX = value
            else -> {
            }
        }
    }

    private class SlideUpdateListener(val mSlideLayout: SlideLayout) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            mSlideLayout.updateSlideView(value)
            mSlideLayout.mOnSlideListener.onSlide(value)
        }
    }

    private class SlideOutUpdateListener(val mSlideLayout: SlideLayout) : ValueAnimator.AnimatorUpdateListener {
        /**
         * Unlike SlideUpdateListener, this does not call onSlide, so the listener gets no progress
         * while the view slides out.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            mSlideLayout.updateSlideView(value)
        }
    }

    private class SlideOutEndListener(val mSlideLayout: SlideLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The translation is reset before notifying, so the view is back at its origin by the
            // time onSlideFinished runs.
            mSlideLayout.updateSlideView(0f)
            mSlideLayout.mOnSlideListener.onSlideFinished()
        }
    }
}
