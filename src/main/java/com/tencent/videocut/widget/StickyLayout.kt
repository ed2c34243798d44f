package com.tencent.videocut.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

/**
 * Lays out three children top to bottom and scrolls its own offset between 0 and
 * mTabStickyPosition, so the first child slides away while the second stays pinned; once
 * collapsed, further movement goes to the RecyclerView set through setCurrentContentView.
 */
class StickyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs), NestedScrollingParent2 {

    private var mDownY = 0F
    /**
     * Last touch coordinates; onInterceptTouchEvent compares each event's deltas against them, and
     * onTouchEvent scrolls by the Y difference.
     */
    private var mLastY = 0F
    private var mLastX = 0F

    private val mScroller: OverScroller
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Scroller currY from the previous computeScroll frame; reset to 0 by fling() so the first
     * frame applies no movement.
     */
    private var mLastScrollValue = 0
    /**
     * Set once the finger has travelled more than mTouchSlop from mDownY in this gesture; cleared
     * on down, up and cancel.
     */
    private var mIsMoving = false

    private val mMinFlingVelocity: Int
    private val mMaxFlingVelocity: Int
    private val mTouchSlop: Int

    private var mStartView: View? = null
    private var mStickyView: View? = null
    private var mEndView: View? = null

    /**
     * Largest allowed scrollY, equal to the first child's height minus mRemoveExtraHeight; at this
     * offset the second child sits at the top.
     */
    private var mTabStickyPosition = 0
    private var mRemoveExtraHeight = 0
    private var mTopViewHeight = 0
    private var hasMeasured = false
    private var mOnScrollValueChangeListener: OnScrollValueChangeListener? = null
    var enableScroll = true
    private var mContentRecyclerView: RecyclerView? = null

    private var mCacheSwipeRefreshLayout: View? = null
    /**
     * Set after the first ancestor search even when nothing was found, so the search runs at most
     * once.
     */
    private var mHasFindSRL = false


    init {
        mScroller = OverScroller(context)
        val configuration = ViewConfiguration.get(context)
        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity
        mMaxFlingVelocity = configuration.scaledMaximumFlingVelocity
        mTouchSlop = configuration.scaledTouchSlop

    }

    /**
     * Runs the scroller from the current scrollY with the velocity sign inverted. Example from
     * onTouchEvent: an upward flick gives yVelocity -2000, fling(2000) runs the scroller at -2000,
     * currY falls, and computeScroll sees positive dy, which collapses the header.
     */
    private fun fling(velocityY: Int) {
        mLastScrollValue = 0
        mScroller.fling(0, scrollY, 0, -velocityY, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        invalidate()
    }

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Previous minus current position, so a falling currY yields a positive dy.
            val dy: Int = if (mLastScrollValue == 0) 0 else mLastScrollValue - mScroller.currY
            if (dy < 0) {
                if (scrollY >= mTabStickyPosition) {
                    // fling时如果滚动到头部或者中间的时候，没有继续滚动，直接取消fling
                    // 防止两次进行fling
                    if (!scrollContentView(dy)) {
                        cancelScroll()
                    }
                } else if (scrollY == 0) {
                    // Header fully expanded and still moving toward it, so the fling ends.
                    cancelScroll()
                } else {
                    scrollBy(0, dy)
                }
            } else if (dy > 0) {
                // At the sticky position the list takes the movement; if the list is at its end
                // the fling stops.
                if (scrollY >= mTabStickyPosition) {
                    if (!scrollContentView(dy)) {
                        cancelScroll()
                    }
                } else {
                    scrollBy(0, dy)
                }
            }
            // Stored after applying, so the next frame moves only by the new delta.
            mLastScrollValue = mScroller.currY
            invalidate()
        }
    }

    /**
     * Returns false when there is no list or it cannot move in dy's direction, which makes
     * computeScroll stop the fling.
     */
    private fun scrollContentView(dy: Int): Boolean {
        val rv = mContentRecyclerView ?: return false
        if (!rv.canScrollVertically(if (dy > 0) DIRECTION_SCROLL_DOWN else DIRECTION_SCROLL_UP)) {
            return false
        }
        mContentRecyclerView?.scrollBy(0, dy)
        return true
    }

    private fun cancelScroll() {
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
        }
    }

    /**
     * Ends only the list's non-touch (fling) nested scroll.
     */
    private fun cancelNestScroll() {
        mContentRecyclerView?.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }


    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return enableScroll
    }


    override fun getNestedScrollAxes() = ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
    }

    /**
     * Fires for each nested scroll type that stops, touch and non-touch alike.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        mOnScrollValueChangeListener?.onScrollStop()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // 头部没有滚动且凉凉往头部滚动，取消RV的滚动事件
        cancelScroll()
        if (scrollY == 0 && dy < 0) {
            cancelNestScroll()
        }
        // 没有到中间
        val oneHierarchy = dy > 0 && scrollY < mTabStickyPosition
        // 判断RV是否滚动到了顶部，顶部要交出控制权，Sticky滚动到了顶部，也要交出控制权，Sticky可以控制RV滚动
        val oneHierarchy2 = dy < 0 && scrollY <= mTabStickyPosition && mContentRecyclerView?.canScrollVertically(DIRECTION_SCROLL_UP) != true
        // The layout moves first and reports all of dy as consumed, so the list stays still this
        // step; scrollTo still clamps the real offset. Example: scrollY 100, sticky 300, dy 40
        // gives scrollY 140.
        if (oneHierarchy || oneHierarchy2) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }


    // 交出控制权，判断控制权
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (velocityX != 0f && velocityY == 0f) {
            return false
        }
        // While the header is not collapsed the layout runs its own fling; it claims the fling
        // unless the list can still scroll up, in which case the list flings as well.
        if (scrollY < mTabStickyPosition) {
            fling(velocityY.toInt())
            return mContentRecyclerView?.canScrollVertically(DIRECTION_SCROLL_UP) != true
        }

        // Already collapsed: the list flings on its own.
        return false
    }

    /**
     * Reports every fling as consumed.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return true
    }

    /**
     * Sticky Layout 的滚动范围[0, stickyPosition],为了让RV的第一个完整显示需要做一些处理
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 如果轮子在最顶的时候，需要把刷新控件放出来
        swipeRefreshLayout?.isEnabled = scrollY == 0
        mOnScrollValueChangeListener?.onStartScrollChange(scrollY)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first three children are tracked; any extra ones are laid out by LinearLayout
        // alone.
        if (childCount < FIT_CHILD_COUNT) {
            throw IllegalStateException("StickyLayout must have $FIT_CHILD_COUNT children.")
        }

        mStartView = getChildAt(0)
        mStickyView = getChildAt(1)
        mEndView = getChildAt(2)
    }


    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!enableScroll) return super.onInterceptTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.x
                mDownY = event.y
                mLastY = mDownY
                mIsMoving = false
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                val offsetX = abs(mLastX - currentX)
                val offsetY = abs(mLastY - currentY)
                mLastX = currentX
                mLastY = currentY
                if (abs(currentY - mDownY) > mTouchSlop) {
                    mIsMoving = true
                }
                // Takes the events only when the move is more vertical than horizontal, past the
                // slop, and the touch Y in this view lies above mTabStickyPosition; otherwise
                // children keep them.
                if (offsetY > offsetX && currentY < mTabStickyPosition && mIsMoving) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                mIsMoving = false
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsMoving = false
            }
        }

        return super.onInterceptTouchEvent(event)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableScroll) return false
        initVelocity()
        mVelocityTracker?.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops both the layout's fling and the list's fling so the finger
                // takes over.
                cancelScroll()
                cancelNestScroll()
                mLastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = event.y
                // Finger moving up gives a positive delta and collapses the header; scrollTo
                // clamps it, so dragging past either end has no effect.
                scrollBy(0, (mLastY - currentY).toInt())
                mLastY = currentY
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mLastY = 0F
                // Pixels per second, capped at mMaxFlingVelocity; a fling starts only above the
                // platform minimum.
                mVelocityTracker?.computeCurrentVelocity(VELOCITY_UNITS, mMaxFlingVelocity.toFloat())
                // Non-null here because initVelocity ran at the top of this call.
                val velocityY = mVelocityTracker!!.yVelocity.toInt()
                if (abs(velocityY) > mMinFlingVelocity) fling(-velocityY)
                recycleVelocity()
                mOnScrollValueChangeListener?.onScrollStop()
            }
        }

        return true
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mStartView == null || mEndView == null) return

        // Example: height 1000, sticky child 100, mRemoveExtraHeight 0, first child 300 gives end
        // child 900, total 1300 and sticky position 300, so scrolling 300 pins the sticky child at
        // the top with the end child filling the rest.
        mTopViewHeight = mStartView!!.measuredHeight
        val stickyViewHeight = mStickyView!!.measuredHeight
        val endViewHeight = measuredHeight - stickyViewHeight - mRemoveExtraHeight

        setMeasuredDimension(widthMeasureSpec, mTopViewHeight + endViewHeight + stickyViewHeight)
        // Re-measured at exactly that height so it fills the space below the pinned child.
        mEndView!!.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(endViewHeight, MeasureSpec.EXACTLY))
        mTabStickyPosition = mTopViewHeight - mRemoveExtraHeight
        hasMeasured = true
    }


    private fun initVelocity() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    private fun recycleVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker?.recycle()
            mVelocityTracker = null
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Every scrollBy passes through here, so scrollY stays within [0, mTabStickyPosition];
        // with sticky 300, y 450 becomes 300 and y -20 becomes 0.
        val newY = y.coerceAtLeast(0).coerceAtMost(mTabStickyPosition)
        if (y != scrollY) {
            super.scrollTo(x, newY)
        }
    }

    fun setCurrentContentView(contentRecyclerView: RecyclerView?) {
        // Stops the running fling first, so leftover frames are not sent to the new list.
        cancelScroll()
        mContentRecyclerView = contentRecyclerView
    }

    val scrollValue: Int
        get() = scrollY

    fun scrollToTop() {
        // Does nothing until the first measure.
        if (!hasMeasured) return
        cancelScroll()
        scrollTo(0, 0)
        // Also returns the list to its first item, so header and list both show their top.
        mContentRecyclerView?.scrollToPosition(0)
    }

    private val swipeRefreshLayout: View?
        get() {
            if (mHasFindSRL) return mCacheSwipeRefreshLayout
            // Walks up ancestor ViewGroups to the nearest SmartRefreshLayout; the result,
            // including none, is cached.
            var view: ViewParent = parent
            while (view is ViewGroup) {
                if (view is SmartRefreshLayout) {
                    mCacheSwipeRefreshLayout = view
                    break
                }
                view = view.getParent()
            }
            mHasFindSRL = true
            return mCacheSwipeRefreshLayout
        }

    fun setOnScrollValueChangeListener(onScrollValueChangeListener: OnScrollValueChangeListener?) {
        this.mOnScrollValueChangeListener = onScrollValueChangeListener
    }

    /**
     * Gets the new scrollY on every offset change, and onScrollStop when a nested scroll stops or
     * a touch is lifted or cancelled.
     */
    interface OnScrollValueChangeListener {
        fun onStartScrollChange(scrollValue: Int)
        fun onScrollStop()
    }

    companion object {
        /**
         * VelocityTracker unit: 1000 gives pixels per second.
         */
        private const val VELOCITY_UNITS = 1000
        /**
         * Arguments for canScrollVertically: -1 checks upward, 1 downward.
         */
        private const val DIRECTION_SCROLL_UP = -1
        private const val DIRECTION_SCROLL_DOWN = 1
        private const val FIT_CHILD_COUNT = 3
    }
}
