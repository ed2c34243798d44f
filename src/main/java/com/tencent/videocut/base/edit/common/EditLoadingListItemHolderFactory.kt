/*
 * Creates loading placeholder view holders whose size comes from dimension resources and depends
 * on the requested view type.
 */
package com.tencent.videocut.base.edit.common

import android.view.ViewGroup
import com.tencent.tavcut.app.R
import com.tencent.videocut.adapter.BaseLoadingListViewHolder
import com.tencent.videocut.adapter.LoadingListViewHolder
import com.tencent.videocut.factory.ILoadingListItemHolderFactory

object EditLoadingListItemHolderFactory : ILoadingListItemHolderFactory {
    override fun crateItemHolder(type: Int, parent: ViewGroup): BaseLoadingListViewHolder {
        // The default holder uses the d75 dimension, in pixels, for both entries of its size
        // array.
        var h = parent
            .resources
            .getDimensionPixelSize(R.dimen.d75)
        var itemHolder: BaseLoadingListViewHolder = LoadingListViewHolder(parent, intArrayOf(h, h))
        when (type) {
            // Only the font loading type replaces the default, using MATCH_PARENT as the first
            // size entry and d40 as the second. Any other type keeps the d75 pair.
            EditLoadingItemViewType.TEXT_FONT_LOADING_LAYOUT -> {
                h = parent
                    .resources
                    .getDimensionPixelSize(R.dimen.d40)
                itemHolder = LoadingListViewHolder(parent, intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, h))
            }
        }
        return itemHolder
    }
}
