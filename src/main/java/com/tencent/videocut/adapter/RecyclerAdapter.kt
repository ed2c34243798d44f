/*
 * Generic adapter that keeps its own item list, leaves holder creation and click handling to an
 * AdapterListener, and lets each holder bind itself. Attach and detach callbacks look up the item
 * at the holder's current adapter position and are skipped when that position is out of range.
 * setData replaces everything with a full refresh, while appendData, removeDataAt and updateDataAt
 * send per-item notifications.
 */
package com.tencent.videocut.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecyclerAdapter<M : Any, VH : BaseRecyclerHolder<M>>(
    var mAdapterListener: IRecyclerAdapter.AdapterListener<M, VH>
) :
    RecyclerView.Adapter<VH>(),
    IRecyclerAdapter<M, VH> {
    private val mData: MutableList<M> = ArrayList()

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val vh = mAdapterListener.onCreateViewHolder(viewGroup, viewType)
        // The item is looked up at click time; a holder being removed reports NO_POSITION, which
        // fails inBound, so its click is ignored. viewType stays as it was when the holder was
        // created.
        vh?.itemView?.setOnClickListener {
            val position = vh.adapterPosition
            val item = getItemAt(position) ?: return@setOnClickListener
            mAdapterListener.onItemClick(viewType, position, item, vh)
        }

        return vh as VH
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val item = getItemAt(position)
        if (item != null) vh.onBindViewHolder(item, position)
    }

    override fun onViewAttachedToWindow(holder: VH?) {
        val position = holder?.adapterPosition ?: return
        val item = getItemAt(position)
        if (item != null) holder.onViewAttachedToWindow(item)
    }

    override fun onViewDetachedFromWindow(holder: VH?) {
        val position = holder?.adapterPosition ?: return
        val item = getItemAt(position)
        if (item != null) holder.onViewDetachedFromWindow(item)
    }

    override fun onViewRecycled(holder: VH?) {
        holder?.onViewRecycled()
    }

    override fun appendData(data: List<M>?) {
        if (data != null) {
            mData.addAll(data)
            // itemCount already includes the new items here, so with 10 existing and 3 appended
            // the insert starts at 13 - 3 = 10.
            notifyItemRangeInserted(itemCount - data.size, data.size)
        }
    }

    override fun getItemAt(position: Int): M? {
        return if (inBound(position)) mData[position] else null
    }

    override fun inBound(position: Int): Boolean {
        // Bounds check shared by getItemAt and updateDataAt.
        return position in 0 until mData.size
    }

    /**
     * index must be within range; there is no bounds check before removeAt.
     */
    fun removeDataAt(index: Int) {
        mData.removeAt(index) ?: return
        notifyItemRemoved(index)
    }

    private fun clearData() {
        mData.clear()
    }

    override fun setData(data: List<M>?) {
        // The list is cleared even for null, so setData(null) leaves the adapter empty.
        clearData()
        if (data != null) {
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * 更新
     */
    override fun updateDataAt(position: Int, data: M) {
        // Out-of-range positions are ignored without notifying.
        if (!inBound(position)) return
        mData[position] = data
        notifyItemChanged(position)
    }


}
