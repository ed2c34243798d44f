/*
 * A horizontal linear layout manager that centers a requested item. centerScrollToPosition stores
 * the target and scrolls at once if the parent width is already known. Otherwise onLayoutCompleted
 * records the parent width and the first child's width, then posts the pending scroll to the main
 * thread. Each centering scroll offsets the item by half the width left over and then clears the
 * target. Smooth scrolls use a scroller that lines up the item's center with the viewport's center
 * and clamps the duration to 100 to 400 ms.
 */
package com.tencent.videocut.iconlist

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that center items after:
 *
 * - onLayout finished
 * - call centerScrollToPosition
 * - smooth scroll
 */
open class CenterLayoutManager : LinearLayoutManager {

    private var mParentWidth = 0
    /**
     * Taken from the first laid-out child and used as the item width when working out the
     * centering offset.
     */
    private var mViewWidth = 0
    /**
     * Pending position to center; -1 (INVALID_POSITION) means none is pending.
     */
    private var mScrollPosition = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after every constructor, so the layout is horizontal even if a constructor was given
     * another orientation.
     */
    init {
        // 水平方向
        orientation = HORIZONTAL
    }

    /**
     * 滚动到待居中的位置，完成后重置
     */
    private fun startCenterScrollToPosition() {
        if (mScrollPosition > INVALID_POSITION && mParentWidth > 0) {
            if (mViewWidth > 0) {
                // For example, parent 1080 and item 200 give (1080 - 200) / 2 = 440 px from the
                // start, which puts the item in the center.
                scrollToPositionWithOffset(
                    mScrollPosition,
                    (mParentWidth - mViewWidth) / 2
                )
            } else {
                // With no measured item width, it falls back to a plain scroll that only brings
                // the item into view.
                scrollToPosition(mScrollPosition)
            }
            // Clearing the target stops later layouts from centering the item again.
            mScrollPosition = INVALID_POSITION
        }
    }

    fun centerScrollToPosition(position: Int) {
        mScrollPosition = position
        startCenterScrollToPosition()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        mParentWidth = width
        if (childCount > 0) {
            val child = getChildAt(0)
            child?.let {
                mViewWidth = child.width
            }
        }
        // Deferred to a main-thread message instead of running inside the layout callback.
        if (mScrollPosition > INVALID_POSITION && mParentWidth > 0) {
            Handler(Looper.getMainLooper()).post {
                startCenterScrollToPosition()
            }
        }
    }


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        companion object {
            const val MIN_SCROLL_DURATION = 100
            // used if duration calculated by superclass is too big
            const val MAX_SCROLL_DURATION = 400
        }

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the shift that moves the view's center onto the box's center. For example, a
            // box of 0..1000 and a view of 700..900 give 500 - 800 = -300. snapPreference is
            // ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        /**
         * Clamps the superclass's time into the range 100..400 ms.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            val calculatedTime = super.calculateTimeForScrolling(dx)
            if (calculatedTime < MIN_SCROLL_DURATION) {
                return MIN_SCROLL_DURATION
            }
            return if (calculatedTime > MAX_SCROLL_DURATION) {
                MAX_SCROLL_DURATION
            } else
                calculatedTime
        }
    }

    companion object {
        const val INVALID_POSITION = -1
    }
}
