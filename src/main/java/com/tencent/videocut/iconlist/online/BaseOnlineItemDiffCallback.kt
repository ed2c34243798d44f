/*
 * Compares two snapshots of online item lists for DiffUtil. Items match by id. Contents match when
 * id, cover, name, download progress and state are all equal and the subclass hook also agrees.
 * Subclasses supply only areOtherContentsTheSame, for their extra fields.
 */
package com.tencent.videocut.iconlist.online

import androidx.recyclerview.widget.DiffUtil

abstract class BaseOnlineItemDiffCallback<T : OnlineIconItemData>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        val newData = newList[newItemPosition]
        // The shared fields are checked first, and && short-circuits, so the subclass hook runs
        // only when all of them already match.
        return (oldData.id == newData.id
                && oldData.cover == newData.cover
                && oldData.name == newData.name
                && oldData.downloadProcess == newData.downloadProcess
                && oldData.state == newData.state
                && areOtherContentsTheSame(oldData, newData))
    }

    abstract fun areOtherContentsTheSame(oldItem: T, newItem: T): Boolean
}
