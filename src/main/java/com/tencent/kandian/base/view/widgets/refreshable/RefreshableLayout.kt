/*
 * Adds pull-to-refresh to a RelativeLayout's first child. dispatchTouchEvent tracks vertical drags
 * and passes them to onScroll, which moves the header and the child together through
 * offsetChildViewY. The drag distance drives a state machine (normal, prepare, cancel,
 * refreshing), and each change asks OnRefreshListener for approval. On release,
 * refreshingTranslate animates the child to the header height and reports a manual refresh, while
 * revertTranslate animates it back to zero. mAnimator holds the running animation so that a new
 * touch or animation can cancel it, and mChildView must be set by onFinishInflate before any touch
 * or refresh call.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.tencent.kandian.base.util.TriggerRunner
import com.tencent.kandian.base.util.device.getDp

open class RefreshableLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * The first child, assigned in onFinishInflate; because it is lateinit, touching or refreshing
     * before inflation throws.
     */
    lateinit var mChildView: View

    var headerView: View? = null
        set(value) {
            field = value
            // The height is read from headerViewHeight at the moment of assignment, so set
            // headerViewHeight first; if it is zero or less, the header wraps its content and
            // starts at y 0 rather than hidden above the top.
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                if (headerViewHeight <= 0) LayoutParams.WRAP_CONTENT else headerViewHeight
            )
            value?.let {
                it.visibility = View.GONE
                it.y = -headerViewHeight.toFloat()
            }
            addView(value, params)
        }
    /**
     * The y where the current pull began; 0 means no pull is in progress, so the first qualifying
     * move records it.
     */
    private var mFirstMoveY = 0f
    /**
     * The header's y when the pull began, so a drag that interrupts an animation continues from
     * where the header is.
     */
    private var mScrollOffsetY = 0f
    private var mIsDisallowIntercept = false
    private var mCurrentY = 0f
    /**
     * The last offset given to offsetChildViewY, updated even when fixListWhenPullDown keeps the
     * child still.
     */
    var mCurrPullDownDistance = 0f
    var mRefreshState = STATE_NORMAL
    private var mTouchX = 0f
    private var mTouchY = 0f
    private var mIsScrolling = false
    var mAnimator: ValueAnimator? = null
    var headerViewHeight = 0
    var onRefreshListener: OnRefreshListener? = null
    var onScrollListener: ((dy: Float) -> Unit)? = null
    private val mHandler = Handler(Looper.getMainLooper())
    var canLoadMore: Boolean = true
    var isRefreshing = false
    var isEnableRefresh = true
    var isAutoRefreshAnimatorShow = true
    private var refreshTag = REFRESH_TYPE_UNKNOWN
    /**
     * How far the child must be pulled down before the state may move to prepare.
     */
    var refreshScrollThreshold = 44.getDp()
    var fixListWhenPullDown = false
    val triggerRunner = TriggerRunner(1000L)
    /**
     * When set, replaces the default check that the child cannot scroll further up.
     */
    var isTopGetter: (() -> Boolean)? = null

    public override fun onFinishInflate() {
        super.onFinishInflate()
        mChildView = getChildAt(0)
    }

    fun autoRefresh(isForceRefresh: Boolean = false, tag: Int = REFRESH_TYPE_UNKNOWN) {
        // Posted, so it runs after the current message. It is ignored while a refresh is running
        // and otherwise starts only from STATE_NORMAL unless forced; since isRefreshing is set
        // first, the animation's end will not report the refresh a second time.
        post {
            if (isRefreshing) {
                return@post
            }
            (mChildView as? ListView)?.setSelection(0)
            if (mRefreshState == STATE_NORMAL || isForceRefresh) {
                headerView?.visibility = View.VISIBLE
                isRefreshing = true
                refreshTag = tag
                onRefreshListener?.onRefreshing(refreshTag)
                mRefreshState = STATE_REFRESHING
                if (isAutoRefreshAnimatorShow) {
                    refreshingTranslate()
                }
            }
        }
    }

    /**
     * 列表子项正在滚动时，不允许下拉
     */
    private fun isChildrenScrolling(): Boolean {
        (mChildView as? ListView)?.let {
            val count = it.childCount
            for (i in 0 until count) {
                val itemView = it.getChildAt(i)
                if (itemView is IScrollable && itemView.isScrolling) {
                    return true
                }
            }
        }
        return false
    }

    private fun isTop(): Boolean {
        // canScrollVertically with -1 is false when the child is already showing its top.
        return isTopGetter?.invoke() ?: !ViewCompat.canScrollVertically(mChildView, -1)
    }

    private fun onScroll(ev: MotionEvent) {
        val headerView = headerView ?: return
        headerView.visibility = View.VISIBLE
        // Drag beyond the header height counts at half, which damps the pull. For example, with
        // headerViewHeight 100, a drag of 160 and an offset of -100, the result is 100 + 60 / 2 -
        // 100 = 30, and the child moves to 130.
        var currentY: Float = (if (ev.y - mFirstMoveY > headerViewHeight) {
            headerViewHeight + (ev.y - mFirstMoveY - headerViewHeight) / 2
        } else {
            ev.y - mFirstMoveY
        }) + mScrollOffsetY
        // Clamped so the header never goes above fully hidden and the child offset never goes
        // below zero.
        if (currentY < -headerViewHeight) {
            currentY = -headerViewHeight.toFloat()
        }
        headerView.y = currentY
        offsetChildViewY(currentY + headerViewHeight)
        // Compares the child offset with the threshold; the listener can veto any state change by
        // returning false.
        if (currentY + headerViewHeight > refreshScrollThreshold) { //下拉
            if (mRefreshState == STATE_NORMAL || mRefreshState == STATE_CANCEL) {
                onRefreshListener?.let {
                    if (it.onRefreshPrepare()) {
                        mRefreshState = STATE_PREPARE
                    }
                }
            }
        } else { //上拉
            if (mRefreshState == STATE_PREPARE) {
                onRefreshListener?.let {
                    if (it.onRefreshIdle()) {
                        mRefreshState = STATE_CANCEL
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnableRefresh) {
            return super.dispatchTouchEvent(ev)
        }
        if (isChildrenScrolling()) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchX = ev.x
                mTouchY = ev.y
                mCurrentY = mTouchY
                // Stops any settle animation so the finger takes over from the current position.
                mAnimator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // dy is measured from the down point, while scrollDown compares this move with the
                // previous one.
                val dy = y - mTouchY
                val scrollDown = y > mCurrentY
                mCurrentY = y
                val sTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Handles the move if a pull is already in progress, if the drag has passed the
                // touch slop, or if the child is still offset.
                if (mIsScrolling || dy >= sTouchSlop || mChildView.y != 0f) {
                    // A pull starts or continues when the user drags down past the slop at the
                    // top, or while the child is offset and either a pull is running or the drag
                    // goes up past the slop to push the header back.
                    if ((dy > sTouchSlop && isTop())
                        || (mChildView.y > 0 && (mIsScrolling || dy < -sTouchSlop))
                    ) {
                        if (mFirstMoveY == 0f) {
                            mFirstMoveY = y
                            mScrollOffsetY = headerView?.y ?: 0f
                            mAnimator?.cancel()
                        }
                        onScroll(ev)
                        // Once the child is pushed back to zero by an upward move, the pull ends
                        // and the next downward drag restarts from a new point. With
                        // fixListWhenPullDown the child never moves, so this reset is skipped.
                        if (mChildView.y <= 0f) {
                            if (!fixListWhenPullDown && !scrollDown) {
                                mFirstMoveY = 0f
                                mRefreshState = STATE_NORMAL
                            }
                        }
                        // Only the first move of a pull reaches the children, after their pressed
                        // state is cleared; later moves are consumed so the list does not scroll
                        // while the header is dragged.
                        var result = true
                        if (!mIsScrolling) {
                            mIsScrolling = true
                            setPress(false)
                            result = super.dispatchTouchEvent(ev)
                        }
                        return result
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // mIsScrolling is cleared before animating because revertTranslate does nothing
                // while it is set.
                mFirstMoveY = 0f
                mIsScrolling = false
                // If the pull was released in prepare or refreshing, the child settles at the
                // header height; otherwise it slides back.
                if (mRefreshState == STATE_PREPARE || mRefreshState == STATE_REFRESHING) {
                    refreshingTranslate()
                } else {
                    revertTranslate()
                }
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Always claims the touch, so this layout still receives the rest of the gesture when no
        // child handles the down event.
        return true
    }

    /**
     * The listener is told at once. With the animation shown, the header stays visible for 1000 ms
     * before sliding back, and a newer call replaces any pending revert; isRefreshing stays true
     * during that delay, so autoRefresh is ignored.
     */
    fun finishRefresh() {
        onRefreshListener?.onRefreshFinish(refreshTag)

        if (isAutoRefreshAnimatorShow) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                revertTranslate()
                isRefreshing = false
            }, 1000L)
        } else {
            isRefreshing = false
        }
    }

    fun cancelRefresh() {
        revertTranslate()
    }

    /**
     * With fixListWhenPullDown, only the header moves, but the distance is still reported to both
     * listeners.
     */
    open fun offsetChildViewY(offsetY: Float) {
        if (!fixListWhenPullDown) {
            mChildView.y = offsetY
        }
        mCurrPullDownDistance = offsetY
        onRefreshListener?.onPullDownDistance(offsetY)
        onScrollListener?.invoke(offsetY)
    }

    open fun refreshingTranslate(currentY: Float = mChildView.y) {
        mAnimator?.cancel()
        // Each frame sets the header to -headerViewHeight + y, so its bottom edge lines up with
        // the child's top.
        mAnimator = ValueAnimator.ofFloat(currentY, headerViewHeight.toFloat())
        mAnimator?.duration = 400
        mAnimator?.addUpdateListener { animation: ValueAnimator ->
            val y = animation.animatedValue as Float
            headerView?.y = (-headerViewHeight) + y
            offsetChildViewY(y)
        }
        mAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // A pull released in prepare has not yet reported a refresh, so it is reported
                // here as manual; autoRefresh has already set the flag, so it is not reported
                // again.
                if (!isRefreshing) {
                    isRefreshing = true
                    refreshTag = REFRESH_TYPE_MANUAL
                    onRefreshListener?.onRefreshing(REFRESH_TYPE_MANUAL)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        mAnimator?.start()
    }

    open fun revertTranslate(currentY: Float = mChildView.y) {
        // Ignored during a drag, so the finger keeps control.
        if (mIsScrolling) {
            return
        }
        // Listeners are removed before the cancel because ValueAnimator.cancel also calls
        // onAnimationEnd, which would otherwise let an earlier refresh animation report a manual
        // refresh.
        mAnimator?.removeAllListeners()
        mAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(currentY, 0f)
        animator.duration = 400
        animator.addUpdateListener {
            val y = it.animatedValue as Float
            headerView?.y = (-headerViewHeight) + y
            offsetChildViewY(y)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                val listener = onRefreshListener ?: return

                // The state returns to normal only if the listener agrees; with no listener the
                // state stays as it is.
                if (listener.onRefreshIdle()) {
                    mRefreshState = STATE_NORMAL
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        animator.start()
        mAnimator = animator
    }

    /**
     * Clears the pressed highlight on the child and its visible rows when a touch turns into a
     * pull.
     */
    private fun setPress(press: Boolean) {
        mChildView.isPressed = press
        (mChildView as? ListView)?.let {
            val count = it.childCount
            for (i in 0 until count) {
                it.getChildAt(i).isPressed = press
            }
        }
    }

    companion object {
        const val TAG = "RefreshableLayout"

        /**
         * Refresh states: prepare means pulled past the threshold, and cancel means pulled back
         * below it from prepare.
         */
        const val STATE_NORMAL = 0
        const val STATE_PREPARE = 1
        const val STATE_REFRESHING = 2
        const val STATE_CANCEL = 3

        const val REFRESH_TYPE_MANUAL = 0// 手动刷新
        const val REFRESH_TYPE_UNKNOWN = 1
        const val REFRESH_TYPE_LOAD_MORE = 2//加载更多
        const val REFRESH_TYPE_LOAD_CACHE_FINISH = 3//加载本地缓存结束
        const val REFRESH_TYPE_CLICK_TAB = 4//点击tab
        const val REFRESH_TYPE_SETTING_YOUTH_MODE = 5//设置青少年开关
        const val REFRESH_TYPE_AUTO_REFRESH_TIME_LIMIT = 6//超过刷新时间限制
    }
}
