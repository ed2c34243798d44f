/*
 * Shows several child adapters as one list, placing their items end to end in the order they were
 * added. Each position-based call walks adapterList and subtracts each child's item count until
 * the position lands inside a child, then passes on the local position. View types get the counts
 * of earlier children added, so onCreateViewHolder can send a type back to its child the same way.
 * Positions or types past every child give NO_ID, an offset -1 type or an EmptyViewHolder. Change
 * notifications arrive through observers that addAdapter registers.
 */
package com.tencent.kandian.biz.article.natives

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.repo.article.BaseData

class ArticleDetailNativeMergeAdapter : RecyclerView.Adapter<BaseItemViewHolder>() {

    /**
     * The order of addAdapter calls sets the order of the children in the merged list.
     */
    private val adapterList = mutableListOf<RecyclerView.Adapter<BaseItemViewHolder>>()

    fun addAdapter(adapter: RecyclerView.Adapter<BaseItemViewHolder>) {
        adapterList.add(adapter)
        // For the list adapter, every kind of notification is forwarded with its positions passed
        // through unchanged, without adding the counts of earlier children.
        if (adapter is ArticleDetailNativeListAdapter) {
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    notifyDataSetChanged()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    notifyItemRangeChanged(positionStart, itemCount)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    notifyItemRangeInserted(positionStart, itemCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    notifyItemRangeRemoved(positionStart, itemCount)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    super.onItemRangeChanged(positionStart, itemCount, payload)
                    notifyItemRangeChanged(positionStart, itemCount, payload)
                }
            })
        } else {
            // For other adapters, only onChanged is forwarded, as a change to the last merged
            // position. Here itemCount is this merge adapter's own count.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    notifyItemChanged(itemCount - 1)
                }
            })
        }
    }

    /**
     * Counting stops at the first empty child, so later children are hidden. For example, counts
     * 5, 0, 3 give 5.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (adapter in adapterList) {
            if (adapter.itemCount == 0) {
                break
            }
            count += adapter.itemCount
        }
        return count
    }

    /**
     * For example, with counts 5 and 3, position 6 skips the first child and maps to position 1 of
     * the second.
     */
    override fun getItemId(position: Int): Long {
        var tempPosition = position
        for (adapter in adapterList) {
            val itemCount = adapter.itemCount
            if (tempPosition >= itemCount) {
                tempPosition -= itemCount
                continue
            }
            return adapter.getItemId(tempPosition)
        }
        return RecyclerView.NO_ID
    }

    /**
     * With counts 5 and 3, position 6 becomes local position 1 with an offset of 5, so the result
     * is 5 plus the child's type. For the list adapter, whose type is the local position, that
     * gives 6. A position past every child returns -1 plus the counts walked.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = -1
        var itemCountTmp = 0
        var tempPosition = position
        for (adapter in adapterList) {
            val itemCount = adapter.itemCount
            if (tempPosition >= itemCount) {
                tempPosition -= itemCount
                itemCountTmp += adapter.itemCount
                continue
            }
            viewType = adapter.getItemViewType(tempPosition)
            break
        }
        return viewType + itemCountTmp
    }

    /**
     * Subtracts child counts from the type until it is smaller than a child's count. This reverses
     * the offset added in getItemViewType as long as each child's types stay below its item count.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        var tempViewType = viewType
        for (adapter in adapterList) {
            val itemCount = adapter.itemCount
            if (tempViewType >= itemCount) {
                tempViewType -= itemCount
                continue
            }
            return adapter.onCreateViewHolder(parent, tempViewType)
        }

        // return empty view holder to avoid crash
        return EmptyViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        // Placeholder holders carry no data, so binding skips them.
        if (holder is EmptyViewHolder) {
            return
        }

        var tempPosition = position
        for (adapter in adapterList) {
            val itemCount = adapter.itemCount
            if (tempPosition < itemCount) {
                // bind data
                adapter.onBindViewHolder(holder, tempPosition)
                return
            }
            tempPosition -= itemCount
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it goes through the plain overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        if (holder is EmptyViewHolder) {
            return
        }

        var tempPosition = position
        for (adapter in adapterList) {
            val itemCount = adapter.itemCount
            if (tempPosition < itemCount) {
                // bind data
                adapter.onBindViewHolder(holder, tempPosition, payloads)
                return
            }
            tempPosition -= itemCount
        }
    }

    /**
     * Holds a plain View and an EmptyData of type -1. The merge adapter's bind methods return
     * before reaching it.
     */
    class EmptyViewHolder(val context: Context) : BaseItemViewHolder(View(context), EmptyData(-1)) {
        override fun bindData(oldData: BaseData?, data: BaseData?, isVirtualCall: Boolean) {
            TODO("Not yet implemented")
        }
    }

    class EmptyData(type: Int) : BaseData(type)
}
