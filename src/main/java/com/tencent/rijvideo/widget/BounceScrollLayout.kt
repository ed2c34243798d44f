/*
 * Drags the first child leftward with the finger once that child can no longer scroll toward its
 * end, revealing a footer view, then springs it back on release. dispatchTouchEvent tracks down,
 * move and up; onScroll moves the child and the footer's progress during a drag, and
 * revertTranslate animates it back. mFirstMoveX marks where the drag began, with 0 meaning no
 * drag, and delX holds the latest offset. The over-scroll listener fires on release when the drag
 * reached the threshold. mChildView is only set in onAttachedToWindow, so touches must come after
 * attachment.
 */
package com.tencent.rijvideo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.widget.refreshable.IScrollable
import kotlin.math.abs

class BounceScrollLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), IScrollable {

    private lateinit var mChildView: View

    /**
     * Each assignment adds the given view to this layout, filling it and aligned right; earlier
     * footers are not removed.
     */
    var footerView: View? = null
        set(value) {
            field = value
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addView(value, params)
        }

    private var mTouchX = 0f
    private var mTouchY = 0f
    private var mFirstMoveX = 0f
    private var mScrolling = false
    /**
     * Latest drag offset in pixels, never negative; the spring-back animation starts from it.
     */
    private var delX = 0f
    private var mIsPress = false // set on ACTION_DOWN, cleared when a bounce ends

    var isEnableScroll = true

    private var mOverScrollListener: (() -> Unit)? = null
    private var refreshScrollThreshold = 0

    init {
        // Release distance, in pixels, needed to fire the listener; for example 80dp is 240 px at
        // density 3.
        refreshScrollThreshold = DensityUtil.dp(context, 80f)
    }

    /**
     * Does nothing when delX is 0; delX itself is not reset here.
     */
    private fun revertTranslate() {
        if (delX > 0) {
            val animBack = ValueAnimator.ofFloat(delX, 0f)
            animBack.duration = 400
            animBack.addUpdateListener {
                // measuredWidth minus the child's width is the right-aligned rest position, so
                // subtracting the animated value shifts the child left of it.
                mChildView.x = measuredWidth - mChildView.measuredWidth - (it.animatedValue as Float)
            }
            animBack.start()
        }
    }

    companion object

    override fun isScrolling(): Boolean {
        println("mScrolling = $mScrolling")
        // Also reports scrolling when the child implements IScrollable and is scrolling itself.
        return mScrolling || ( mChildView as? IScrollable)?.isScrolling() ?: false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnableScroll) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchX = ev.x
                mTouchY = ev.y
                mIsPress = true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Only a release that ends an active drag is handled here.
                if (mFirstMoveX != 0f) {
                    mOverScrollListener?.let { listener ->
                        val overRange = (mFirstMoveX - ev.x).let { if (it < 0f) 0f else it }
                        // Example: the drag began at x=900 and ended at x=600, giving 300 ≥ 240,
                        // so the listener fires.
                        if (overRange >= refreshScrollThreshold) {
                            listener()
                        }
                    }
                    mFirstMoveX = 0f
                    revertTranslate()
                    mIsPress = false
                    mScrolling = false
                    // Rewritten to CANCEL so children do not treat the end of the drag as a click.
                    ev.action = MotionEvent.ACTION_CANCEL
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // user is sliding
                val moveX = ev.x
                val moveY = ev.y
                val dx = moveX - mTouchX
                val dy = moveY - mTouchY
                if (dx < 0 && isEnd()) {
                    // Counts as mostly vertical when |dy| > 0.8·|dx|; for example dx=-10, dy=9
                    // gives 45 > 40, and the parent may then intercept only after dy passes 5dp.
                    if (mIsPress && abs(dy) * 5 > abs(dx) * 4) {
                        if (abs(dy) > DensityUtil.dp(context, 5f)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // ignore horizontal movement below the touch slop
                    if (abs(dx) < ViewConfiguration.get(context).scaledTouchSlop) {
                        return super.dispatchTouchEvent(ev)
                    }
                    // The drag is measured from the first move past the slop, not from
                    // ACTION_DOWN.
                    if (mFirstMoveX == 0f) {
                        mFirstMoveX = moveX
                        super.dispatchTouchEvent(ev) // let children see the first move
                    }
                    onScroll(ev)
                    mScrolling = true
                    // Later moves are consumed here and never reach the children.
                    return true
                } else {
                    // put the child back in place and reset the footer
                    mChildView.x = measuredWidth - mChildView.measuredWidth.toFloat()
                    (footerView as? BezierSideBarView)?.reset()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first child is the content being dragged and must exist at attach time.
        mChildView = getChildAt(0)
        mChildView.overScrollMode = OVER_SCROLL_NEVER
    }

    fun setOnOverScrollListener(callback: () -> Unit) {
        mOverScrollListener = callback
    }

    private fun onScroll(event: MotionEvent) {
        footerView?.let { view ->
            view.visibility = View.VISIBLE
            // Clamped at 0, so moving right of the start point leaves the child at rest.
            var distance = mFirstMoveX - event.x
            if (distance < 0) {
                distance = 0f
            }
            delX = distance
            mChildView.x = measuredWidth - mChildView.measuredWidth - distance
            (view as BezierSideBarView).updateProgress(delX, measuredHeight / 2)
        }
    }

    private fun isEnd(): Boolean {
        // True when the child cannot scroll any further toward its right end.
        return !mChildView.canScrollHorizontally(1)
    }

}
