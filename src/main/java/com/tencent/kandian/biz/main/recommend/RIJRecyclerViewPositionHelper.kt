package com.tencent.kandian.biz.main.recommend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Visible positions of a feed list, whether it is laid out as one column (LinearLayoutManager) or
 * as the two-column waterfall (StaggeredGridLayoutManager); -1 when nothing is visible.
 */
class RIJRecyclerViewPositionHelper(private val recyclerView: RecyclerView) {

    fun getItemCount(): Int = recyclerView.layoutManager?.itemCount ?: 0

    fun findFirstVisibleItemPosition(): Int = when (val manager = recyclerView.layoutManager) {
        is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findFirstVisibleItemPositions(null).filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }

    fun findLastVisibleItemPosition(): Int = when (val manager = recyclerView.layoutManager) {
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }
}
