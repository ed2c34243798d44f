/*
 * Tracks where the feed list has scrolled, and uses that to steer image loading, UI thread
 * priority and paging prefetch. onScrolled stores the item count, the last visible position and
 * the scroll direction. onScrollStateChanged raises the UI thread priority while the list is
 * dragged or settling. Once the list is idle, it resumes images, restores the priority and passes
 * the stored direction and last position to the image preloader. Both callbacks start a prefetch
 * when fewer than the listener's prefetch count of items remain after the last visible one.
 */
package com.tencent.kandian.biz.main.recommend

import androidx.recyclerview.widget.RecyclerView

import com.tencent.kandian.base.image.ImageManager
import com.tencent.kandian.base.util.ThreadPriorityUtil
import com.tencent.kandian.biz.behavior.RIJUserBehavior
import com.tencent.kandian.biz.feeds.preload.RIJOnPrefetchListener
import com.tencent.kandian.biz.feeds.preload.RIJPreloadImage

class RIJOnScrollListener(
    val prefetchListener: RIJOnPrefetchListener,
    val preloadImage: RIJPreloadImage,
    val recommendViewDataManager: RIJRecommendViewDataManager) : RecyclerView.OnScrollListener() {

    companion object {
        const val TAG: String = "RIJOnScrollListener"
    }

    /**
     * Its raise and resume calls are paired by scroll state: dragging and settling raise the
     * priority, and only idle restores it.
     */
    var threadPriorityUtil: ThreadPriorityUtil = ThreadPriorityUtil()
    var recyclerViewPositionHelper: RIJRecyclerViewPositionHelper? = null
    var visibleItemCount = 0
    var totalItemCount = 0
    var lastVisibleItem = 0
    var lastFirstVisibleItem = 0
    /**
     * Set to true when the first visible position grows and to false when it shrinks; it keeps its
     * old value when the first position does not change.
     */
    var isScrollDown = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                threadPriorityUtil.increaseUiThreadPriority()
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                threadPriorityUtil.increaseUiThreadPriority()
            }

            // The idle branch reads the fields stored by the most recent onScrolled, so before any
            // scroll event they are all still 0.
            RecyclerView.SCROLL_STATE_IDLE -> {
                ImageManager.getInstance().resume()
                threadPriorityUtil.resumeUiThreadPriority()
                preloadImage.preloadImageScrollStateChanged(isScrollDown, lastVisibleItem, recommendViewDataManager)

                // Need prefetch if onPrefetchEnd = true
                if (prefetchListener.onPrefetchEnd()) {
                    // Counts the items after the last visible one; for example, 40 total with
                    // position 35 last visible gives 5, which starts a prefetch only if
                    // prefetchCount is above 5.
                    val lastItemPosition: Int = totalItemCount - lastVisibleItem
                    if (lastItemPosition < RIJOnPrefetchListener.prefetchCount) {
                        prefetchListener.onPrefetchBegin()
                    }
                }

                RIJUserBehavior.setOperationFlag(RIJUserBehavior.SCROLL_OPERATION_BITMAP_FLAG)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A fresh helper wraps the view on each scroll event so the counts reflect the current
        // layout; when the helper is missing, each value falls back to 0.
        recyclerViewPositionHelper = RIJRecyclerViewPositionHelper(recyclerView)

        visibleItemCount = recyclerView.childCount
        totalItemCount = recyclerViewPositionHelper?.getItemCount() ?: 0
        lastVisibleItem = recyclerViewPositionHelper?.findLastVisibleItemPosition() ?: 0

        val firstVisibleItem = recyclerViewPositionHelper?.findFirstVisibleItemPosition() ?: 0
        // Direction comes from comparing the first visible position with the value saved on the
        // previous event, which is stored again just below.
        if (firstVisibleItem > lastFirstVisibleItem) {
            isScrollDown = true
        } else if (firstVisibleItem < lastFirstVisibleItem) {
            isScrollDown = false
        }
        lastFirstVisibleItem = firstVisibleItem

        // Need prefetch if onPrefetchEnd = true
        if (prefetchListener.onPrefetchEnd()) {
            val lastItemPosition: Int = totalItemCount - lastVisibleItem
            if (lastItemPosition < RIJOnPrefetchListener.prefetchCount) {
                prefetchListener.onPrefetchBegin()
            }
        }
    }
}
