package com.tencent.videocut.utils

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.model.LoadingItemInfo

/**
 * Diff of two loading lists: items are the same by id, and unchanged when equal (data, status and progress).
 */
class LoadingItemDiffCallback(
    private val oldList: List<LoadingItemInfo>,
    private val newList: List<LoadingItemInfo>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].data.id == newList[newItemPosition].data.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
