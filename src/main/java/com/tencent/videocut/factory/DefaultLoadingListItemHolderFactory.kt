/*
 * Builds loading list view holders sized from the d75 dimension. The default loading type gets a
 * row that fills the parent's width instead of a square, and asks an OnlineIconItem view to keep
 * itself square.
 */
package com.tencent.videocut.factory

import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.tavcut.app.R
import com.tencent.videocut.adapter.BaseLoadingListViewHolder
import com.tencent.videocut.adapter.LoadingListViewHolder
import com.tencent.videocut.iconlist.online.OnlineIconItem

/**
 * 默认的列表加载holder factory
 */
object DefaultLoadingListItemHolderFactory : ILoadingListItemHolderFactory {
    override fun crateItemHolder(type: Int, parent: ViewGroup): BaseLoadingListViewHolder {
        // The dimension is read in pixels and used for both the width and the height of the
        // standard holder.
        val size = parent.resources.getDimensionPixelSize(R.dimen.d75)
        var holder = LoadingListViewHolder(
            parent,
            intArrayOf(size, size)
        )
        // For DEFAULT_LOADING_LAYOUT, the square holder built above is thrown away and replaced by
        // one that matches the parent's width and keeps the same height.
        if (type == LoadingItemViewType.DEFAULT_LOADING_LAYOUT) {
            holder = LoadingListViewHolder(
                parent,
                intArrayOf(LinearLayout.LayoutParams.MATCH_PARENT, size)
            )
            val iconItem = holder.itemView
            // Only OnlineIconItem views are asked to stay square; other item views keep the size
            // they were given.
            if (iconItem is OnlineIconItem) {
                iconItem.requestItemToSquare(true)
            }
        }
        return holder
    }
}
