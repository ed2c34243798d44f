/*
 * Lets a preview panel be dragged up and down by a strip at its bottom, sliding between fully
 * shown (translationY 0) and collapsed so that only that strip stays visible (translationY
 * -(height - handleHeight)). A DOWN inside the strip, checked in onInterceptTouchEvent, arms
 * dragging. dispatchTouchEvent then moves the view with each MOVE, and on UP adjustPreView picks
 * open or closed and animates there. During drags and animation the state is STATE_PRESS_MOVE, and
 * the animation end listener sets STATE_OPEN or STATE_CLOSED and resyncs lastTranslationY. The
 * callback hears every position change plus the open and closed moments.
 */
package com.tencent.rijvideo.biz.ugc.coverselector

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.dp
import java.lang.ref.WeakReference

/**
 * 图片预览控件，可以实现上下滑动的效果
 */
class ImagePreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val STATE_OPEN = "STATE_OPEN"
        const val STATE_CLOSED = "STATE_CLOSED"
        const val STATE_PRESS_MOVE = "STATE_PRESS_MOVE"
    }

    /**
     * onSlide receives the change in translationY since the last applied position, so summing its
     * values gives the total movement.
     */
    interface ImagePreViewCallback {
        fun onSlide(translationY: Float, isDownSlide: Boolean) // 控件被拖动
        fun onOpened() // 已经展开
        fun onClosed() // 已经关闭
    }

    /**
     * Translation at the start of the current drag. Each MOVE places the view at this value plus
     * the finger's offset from touchDownY, and the animation end listener refreshes it.
     */
    private var lastTranslationY: Float = 0f
    private var touchDownY: Float = 0f
    /**
     * True while a gesture that began on the handle strip is being tracked. checkShouldIntercept
     * sets it on DOWN, and it is reset on UP.
     */
    private var isAnimIng = false
    private var isInterceptEvent = false
    /**
     * Set by any MOVE of a tracked gesture. An UP without it leaves the view where it is and lets
     * the event pass on.
     */
    private var hasMove = false

    private var callback: ImagePreViewCallback? = null

    /**
     * Holds STATE_OPEN, STATE_CLOSED or STATE_PRESS_MOVE. openWithAnim and closeWithAnim do
     * nothing when already at their end state.
     */
    var state: String = STATE_OPEN
        private set

    /**
     * Height of the draggable strip at the bottom, which also stays visible when closed.
     */
    val handleHeight: Int = 50f.dp()

    /**
     * Largest upward translation; for example, height 800 and handle 150 give 650.
     */
    val maxScrollLimit: Int
        get() {
            return height - handleHeight
        }

    fun setCallback(callback: ImagePreViewCallback?) {
        this.callback = callback
    }

    /**
     * Only DOWN is checked, so the decision to drag holds for the whole gesture. The intercept
     * result itself is left to the superclass, so children still receive events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            checkShouldIntercept(ev.rawY)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * A tracked MOVE is consumed here and never reaches children. An UP after movement snaps to
     * open or closed and is consumed, while a tap on the strip goes through the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isAnimIng && ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    hasMove = true
                    return handlePreviewViewEvent(ev.rawY - touchDownY)
                }
                MotionEvent.ACTION_UP -> {
                    if (hasMove) {
                        if (isInterceptEvent.not()) {
                            adjustPreViewOnTouchUp(ev)
                        }
                        hasMove = false
                        isAnimIng = false
                        return true
                    } else {
                        hasMove = false
                        isAnimIng = false
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    lastTranslationY = translationY
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Moves the view to lastTranslationY + moveY only if that lies in [-(height - handleHeight),
     * 0]; out-of-range targets are dropped, not clamped. Example: with height 800, handle 150,
     * lastTranslationY -650 and moveY 200, the target is -450, which is applied. onSlide then gets
     * -450 minus the current translation, with isDownSlide false since moveY is positive.
     */
    private fun handlePreviewViewEvent(moveY: Float): Boolean {
        val targetTranslationY = lastTranslationY + moveY
        Logger.i("SlideView",
            "handlePreviewViewEvent moveY:$moveY mLastTranslationY:$lastTranslationY" + " targetTranslationY:$targetTranslationY")
        if (targetTranslationY <= 0 && Math.abs(targetTranslationY) <= height - handleHeight) {
            callback?.onSlide(
                targetTranslationY - translationY, moveY < 0
            )
            animate().translationY(targetTranslationY).setDuration(0).start()
            state = STATE_PRESS_MOVE
        }
        // Reaching exactly either end during a drag reports open or closed, though state stays
        // STATE_PRESS_MOVE.
        if (targetTranslationY == 0f) {
            callback?.onOpened()
        } else if (targetTranslationY == -(height - handleHeight).toFloat()) {
            callback?.onClosed()
        }
        return true
    }

    /**
     * A finger below its DOWN position counts as a downward slide.
     */
    private fun adjustPreViewOnTouchUp(ev: MotionEvent) {
        adjustPreView(ev.rawY - touchDownY > 0)
    }

    // 检测是否应该拦截事件，如果点击到拖拽部分，表示此次事件应该由图片预览控件接受
    private fun checkShouldIntercept(rawY: Float) {
        // The strip is the bottom handleHeight pixels of the view's screen rectangle, compared
        // against the raw screen Y of the touch.
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        val handleBottom: Int = location[1] + height
        val handleTop: Int = handleBottom - handleHeight
        Logger.i("SlideView",
            "checkShouldIntercept handleY:$rawY handleTop:$handleTop handleBottom:$handleBottom")
        if (rawY >= handleTop && rawY <= handleBottom) {
            touchDownY = rawY
            isAnimIng = true
        } else {
            isAnimIng = false
        }
    }

    private fun closeWithAnim() {
        if (state == STATE_CLOSED) {
            return
        }
        doAnimation(handleHeight - height, true)
    }

    fun openWithAnim() {
        if (state == STATE_OPEN) {
            return
        }
        doAnimation(0, false)
    }

    /**
     * Animates from the current translation to the target over 120 ms. The listeners hold the view
     * through weak references, so the running animator does not keep it reachable.
     */
    private fun doAnimation(targetTranslationY: Int, isClose: Boolean) {
        if (Logger.isDebugEnabled()) {
            Logger.i("SlideView",
                "doAnimation isClose:$isClose from-to:$translationY-$targetTranslationY")
        }
        val objectAnimator: ValueAnimator = ValueAnimator.ofFloat(
            this.translationY, targetTranslationY.toFloat()
        )
        objectAnimator.duration = 120
        objectAnimator.addUpdateListener(AnimUpdateListener(this, isClose))
        objectAnimator.addListener(AnimEndListener(this, isClose))
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.target = this
        objectAnimator.start()
    }

    /**
     * Picks the end position from how far the view sits from open and which way the finger went.
     * Moving down, it closes only past three quarters of the height; moving up, it closes past one
     * sixth. Example with height 600: a downward drag leaving translationY -400 reopens (400 is
     * not above 450), while an upward drag to -120 closes (120 is above 100).
     */
    fun adjustPreView(isDownSlide: Boolean) {
        if (isDownSlide) {
            if (Math.abs(translationY) > height * 3 / 4) {
                closeWithAnim()
            } else {
                openWithAnim()
            }
        } else {
            if (Math.abs(translationY) > height / 6) {
                closeWithAnim()
            } else {
                openWithAnim()
            }
        }
    }

    private class AnimUpdateListener(targetView: ImagePreView,
        isClose: Boolean) :
        ValueAnimator.AnimatorUpdateListener {

        private val weakRefIsClose = WeakReference(isClose)
        private val weakRefTargetView = WeakReference(targetView)

        /**
         * Each frame reports the delta to the callback and applies the value at once with a
         * zero-length view animation.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val targetView = weakRefTargetView.get() ?: return
            val isClose = weakRefIsClose.get() ?: return

            val animValue = animation.animatedValue
            if (animValue !is Number) {
                return
            }
            val animatedValue = animValue.toFloat()
            targetView.callback?.onSlide(
                (animatedValue - targetView.translationY), isClose
            )
            targetView.state = STATE_PRESS_MOVE
            targetView.animate().translationY(animatedValue).setDuration(0).start()
        }
    }

    private class AnimEndListener(targetView: ImagePreView,
        isClose: Boolean) :
        AnimatorListenerAdapter() {

        private val weakRefIsClose = WeakReference(isClose)
        private val weakRefTargetView = WeakReference(targetView)

        override fun onAnimationCancel(animation: Animator) {
            weakRefTargetView.get()?.isInterceptEvent = false
        }

        /**
         * Records the final translation as the base for the next drag, then fixes the state and
         * notifies the callback.
         */
        override fun onAnimationEnd(animation: Animator) {
            val targetView = weakRefTargetView.get() ?: return
            val isClose = weakRefIsClose.get() ?: return
            targetView.isInterceptEvent = false
            targetView.lastTranslationY = targetView.translationY
            if (isClose) {
                targetView.state = STATE_CLOSED
                targetView.callback?.onClosed()
            } else {
                targetView.state = STATE_OPEN
                targetView.callback?.onOpened()
            }
        }

    }

}
