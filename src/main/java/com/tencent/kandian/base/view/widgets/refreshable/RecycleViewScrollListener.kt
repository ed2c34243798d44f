/*
 * Detects when a RecyclerView has been scrolled to its last item and calls the overridable
 * onScrollToBottom hook. onScrolled records the adapter position of the last visible item after
 * every scroll, and onScrollStateChanged checks that record when the scroll state changes. The
 * layout manager type is worked out on the first onScrolled call and kept for later calls.
 * Subclasses override onScrollToBottom, for example to load the next page.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal open class RecycleViewScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Holds the newState of the latest onScrollStateChanged call; only that method reads it.
     */
    private var currentScrollState: Int = 0
    /**
     * Set by onScrolled and read by onScrollStateChanged; it stays 0 until the first scroll.
     */
    private var lastVisibleItemPosition: Int = 0

    var layoutManagerType: LAYOUT_MANAGER_TYPE? = null
    private var lastPositions: IntArray? = null

    open fun onScrollToBottom() {
    }

    /**
     * Returns the largest value in the array; the array must not be empty, because element 0 is
     * the starting value. For spans reporting [17, 19] it returns 19.
     */
    private fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value: Int in lastPositions) if (value > max) max = value
        return max
    }

    enum class LAYOUT_MANAGER_TYPE {
        LINEAR, GRID, STAGGERED_GRID
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        currentScrollState = newState
        val layoutManger: RecyclerView.LayoutManager = recyclerView.layoutManager ?: return
        val visibleItemCount = layoutManger.childCount
        val totalItemCount = layoutManger.itemCount
        // With 20 items, a last visible position of 19 satisfies 19 >= 19 and fires the hook once
        // the list is idle. An empty list has no children, so it never fires.
        if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 1) {
            onScrollToBottom()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        // The type is detected once and reused, so the casts below assume the same kind of layout
        // manager stays attached.
        if (layoutManagerType == null) {
            layoutManagerType = when (layoutManager) {
                is LinearLayoutManager -> {
                    LAYOUT_MANAGER_TYPE.LINEAR
                }
                is GridLayoutManager -> {
                    LAYOUT_MANAGER_TYPE.GRID
                }
                is StaggeredGridLayoutManager -> {
                    LAYOUT_MANAGER_TYPE.STAGGERED_GRID
                }
                else -> {
                    throw UnsupportedOperationException(
                            "Unsupported LayoutManager used. Valid ones are " +
                                    "LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager"
                    )
                }
            }
        }
        when (layoutManagerType) {
            LAYOUT_MANAGER_TYPE.LINEAR -> {
                lastVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            LAYOUT_MANAGER_TYPE.GRID -> {
                lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            LAYOUT_MANAGER_TYPE.STAGGERED_GRID -> {
                layoutManager as StaggeredGridLayoutManager
                // Allocated once with one slot per span and then refilled in place on later
                // scrolls.
                lastPositions = if (lastPositions == null) {
                    IntArray(layoutManager.spanCount)
                } else {
                    lastPositions
                }
                layoutManager.findLastVisibleItemPositions(lastPositions)
                lastPositions?.let { lastPositions ->
                    lastVisibleItemPosition = findMax(lastPositions)
                }
            }
            null -> {}
        }
    }

}
