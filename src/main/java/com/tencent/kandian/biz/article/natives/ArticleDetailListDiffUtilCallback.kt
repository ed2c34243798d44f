/*
 * Tells DiffUtil how an article-detail list changed. Items count as the same only when they sit at
 * the same index, and as unchanged when their mProteusData string forms match. Each comparison is
 * logged through QLog, and every element of both lists must be a ProteusItemData or the casts
 * throw.
 */
package com.tencent.kandian.biz.article.natives

import androidx.recyclerview.widget.DiffUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.ProteusItemData

class ArticleDetailListDiffUtilCallback(
    private val oldList: List<BaseData>,
    private val newList: List<BaseData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as ProteusItemData
        val newItem = newList[newItemPosition] as ProteusItemData
        // Identity is positional. For old [A,B] and new [X,A,B], indices 0 and 1 pair as the same
        // items with changed contents, and index 2 becomes an insertion at the end.
        return (oldItemPosition == newItemPosition).also {
            QLog.d(
                "DiffUtils.areItemsTheSame",
                "$it oldItem($oldItemPosition):${oldItem.mProteusData} newItem($newItemPosition):${newItem.mProteusData}",
            )
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as ProteusItemData
        val newItem = newList[newItemPosition] as ProteusItemData
        // Two null mProteusData values compare equal, while null against non-null counts as
        // changed.
        return (oldItem.mProteusData?.toString() == newItem.mProteusData?.toString()).also {
            QLog.d(
                "DiffUtils.areContentsTheSame",
                "$it oldItem:${oldItem.mProteusData} newItem:${newItem.mProteusData}",
            )
        }
    }

}
