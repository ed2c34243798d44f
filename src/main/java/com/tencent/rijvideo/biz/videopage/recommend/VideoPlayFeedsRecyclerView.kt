/*
 * A vertical list that snaps one item at a time through a PagerSnapHelper, records the centered
 * holder and passes page change, idle and footer rebound events on to an optional
 * ListEventListener. The helper is wired up only once both an adapter and a layout manager are
 * set. Its footer count also includes extraFooterCount. While a snap runs, touches are swallowed,
 * and a drag that starts near the top or bottom edge is left to the list's children for the rest
 * of that gesture.
 */
package com.tencent.rijvideo.biz.videopage.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.widget.recyclerview.PagerSnapHelper
import com.tencent.rijvideo.widget.recyclerview.XRecyclerView

class VideoPlayFeedsRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : XRecyclerView(context, attrs, defStyle), PagerSnapHelper.PagerEventListener {
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // True while dragging or settling, and false only once the list is idle.
            isListScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        }
    }

    private val pagerSnapHelper = PagerSnapHelper()
    private var actionDownY = 0f
    private var touchedScreenEdge = false
    var eventListener: ListEventListener? = null
    /**
     * Set only from onPagerChanged, so it stays null until the first page change, and the edge
     * check in onInterceptTouchEvent is skipped until then.
     */
    var centerVH : RecyclerView.ViewHolder? = null
        private set

    fun isScrolling() : Boolean {
        return pagerSnapHelper.isScrolling()
    }

    var isListScrolling = false
        private set

    /**
     * The listener and the header and footer counts are given to the helper before it is attached
     * and enabled.
     */
    private fun setupPagerSnaper() {
        pagerSnapHelper.setFooterCount(footerCount)
        pagerSnapHelper.setHeaderCount(headerCount)
        pagerSnapHelper.setPagerEventListener(this)
        pagerSnapHelper.attachToRecyclerView(this)
        pagerSnapHelper.setEnabled(true)
    }

    /**
     * The field is stored first because the footerCount getter reads it. The new sum is then
     * pushed to the helper so snapping respects the extra footers.
     */
    var extraFooterCount = 0
        set(value) {
            field = value
            pagerSnapHelper.setFooterCount(footerCount)
        }

    init {
        addOnScrollListener(mOnScrollListener)
        setOverScrollMode(View.OVER_SCROLL_NEVER)
        setItemAnimator(null)
        setHasFixedSize(true)
        setItemViewCacheSize(0)
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
    }

    override fun onPagerChanged(viewHolder: RecyclerView.ViewHolder) {
        centerVH = viewHolder
        eventListener?.onPagerChanged(viewHolder)
    }

    override fun onPagerIdle(viewHolder: RecyclerView.ViewHolder) {
        eventListener?.onPagerIdle(viewHolder)
    }

    override fun onFooterRebound() {
        eventListener?.onFooterRebound()
    }

    /**
     * The helper counts header rows. With 1 header and a helper position of 3, the adapter
     * position is 2.
     */
    fun getCurrentAdpaterPosition() = pagerSnapHelper.getCurrentPosition() - headerCount
    fun getCurrentLayoutPosition() = pagerSnapHelper.getCurrentPosition()

    override val footerCount: Int
        get() = super.footerCount + extraFooterCount

    /**
     * Returns a fixed 150 pixels per second instead of the inherited value.
     */
    override fun getMinFlingVelocity(): Int {
        getLayoutManager()?.b()
        return 150
    }

    /**
     * The position is adapter-relative. With 2 headers, position 0 scrolls to layout position 2,
     * and the helper is then resynced to the jump.
     */
    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(headerCount + position)
        pagerSnapHelper.syncCurrentPosition()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While snapping, nothing is intercepted here, and onTouchEvent consumes the events
        // instead.
        if (pagerSnapHelper.isSnapping()) {
            return false
        }
        return when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownY = ev.y
                touchedScreenEdge = false
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag that starts within 25dp of the top or bottom edge is not handled by the list
                val intercept =
                        if (!touchedScreenEdge && centerVH != null) {
                            // At a density of 3, this is 75px. A down at y=40 that then moves past
                            // the touch slop counts as an edge drag.
                            val height = DensityUtil.dpToPx(context, 25f)
                            val touchSlop = ViewConfiguration.getTouchSlop()
                            if (Math.abs(actionDownY - ev.y) > touchSlop
                                    && (actionDownY < height
                                            || Math.abs(getHeight() - actionDownY) < height)) {
                                // The flag persists until the next ACTION_DOWN, so later moves
                                // skip this check.
                                touchedScreenEdge = true
                                false
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                // Null means no edge decision was made, so the default interception applies.
                intercept ?: super.onInterceptTouchEvent(ev)
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (pagerSnapHelper.isSnapping()) {
            return true//consume event
        }
        // Once an edge drag is flagged, the list ignores touches until the next ACTION_DOWN resets
        // the flag.
        return if (touchedScreenEdge) false else super.onTouchEvent(event)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        val old = getAdapter()
        super.setAdapter(adapter)
        // This mirrors setLayoutManager, so whichever of the two is set last triggers setup, and
        // any later real change repeats it.
        if (old != getAdapter() && getAdapter() != null && getLayoutManager() != null) {
            setupPagerSnaper()
        }
    }

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        val old = getLayoutManager()
        super.setLayoutManager(layout)
        if (old != getLayoutManager() && getLayoutManager() != null && getAdapter() != null) {
            setupPagerSnaper()
        }
    }

    /**
     * Receives the page events the list forwards from its PagerSnapHelper.
     */
    interface ListEventListener {
        fun onPagerIdle(viewHolder: RecyclerView.ViewHolder)
        fun onPagerChanged(viewHolder: RecyclerView.ViewHolder)
        fun onFooterRebound()
    }
}
