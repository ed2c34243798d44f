/*
 * Contract for creating a loading list view holder from a view type and a parent.
 */
package com.tencent.videocut.factory

import android.view.ViewGroup
import com.tencent.videocut.adapter.BaseLoadingListViewHolder

/**
 * 用于创建所有类型的itemHolder
 */
interface ILoadingListItemHolderFactory {

    fun crateItemHolder(type: Int, parent: ViewGroup): BaseLoadingListViewHolder
}
