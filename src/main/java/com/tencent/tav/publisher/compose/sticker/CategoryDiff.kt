/*
 * Tells DiffUtil how two category lists relate: an entry is the same item when the ids match, and
 * unchanged when the names match.
 */
package com.tencent.tav.publisher.compose.sticker

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.entity.CategoryEntity

class CategoryDiff(private val oldList: List<CategoryEntity>, private val newList: List<CategoryEntity>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only names are compared, so a category whose other fields differ counts as unchanged and
        // triggers no update.
        return oldList[oldItemPosition].name == newList[newItemPosition].name
    }
}
