/*
 * Wraps a RecyclerView adapter so that header views come before its items and footer views after
 * them, all in one list. Headers and footers sit in two sparse arrays keyed by minus the absolute
 * hash of the view, and that key doubles as the item's view type, so onCreateViewHolder can find
 * the view again from the type alone. Outer positions run headers first, then the inner items
 * shifted by the header count, then the footers. An observer registered at construction relays the
 * inner adapter's change notices with that shift applied. On attach, grid and staggered layouts
 * make headers and footers span the whole row.
 */
package com.tencent.videocut.adapter

import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

class RecyclerHeaderFooterAdapterWrapper<TAdapter : RecyclerView.Adapter<TViewHolder>, TViewHolder : RecyclerView.ViewHolder>(innerAdapter: TAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The wrapped adapter; any outer position maps to its inner position by subtracting
     * header.size().
     */
    private val innerAdapter: TAdapter
    /**
     * Footer at index i is shown at outer position itemCount - 1 - i, so index 0 is the last row;
     * the array is ordered by key, not by when the view was added.
     */
    private val footer: SparseArrayCompat<View>
    /**
     * Header at index i is shown at outer position i, in ascending key order rather than insertion
     * order.
     */
    private val header: SparseArrayCompat<View>

    init {
        this@RecyclerHeaderFooterAdapterWrapper.footer = SparseArrayCompat()
        this@RecyclerHeaderFooterAdapterWrapper.header = SparseArrayCompat()
        this@RecyclerHeaderFooterAdapterWrapper.innerAdapter = innerAdapter

        // Forward changes of the inner adapter, shifted past the headers
        this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    this@RecyclerHeaderFooterAdapterWrapper.notifyDataSetChanged()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    // Routes through the payload overload with a null payload, so both variants
                    // get the same header shift.
                    this.onItemRangeChanged(positionStart,
                        itemCount,
                        null)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    this@RecyclerHeaderFooterAdapterWrapper.notifyItemRangeInserted(
                        this@RecyclerHeaderFooterAdapterWrapper.fillOuterPosition(positionStart), itemCount)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    var fromPosition = fromPosition
                    var toPosition = toPosition
                    // Both ends shift by the header count: with 2 headers, an inner move from 3 to
                    // 5 becomes 5 to 7.
                    fromPosition = this@RecyclerHeaderFooterAdapterWrapper.fillOuterPosition(fromPosition)
                    toPosition = this@RecyclerHeaderFooterAdapterWrapper.fillOuterPosition(toPosition)

                    // Moves are reported one item at a time
                    for (i in 0..<itemCount) {
                        // With itemCount 3 and shifted ends 5 and 7, this reports 5→7, 6→8 and
                        // 7→9.
                        this@RecyclerHeaderFooterAdapterWrapper.notifyItemMoved(fromPosition++, toPosition++)
                    }

                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    this@RecyclerHeaderFooterAdapterWrapper.notifyItemRangeRemoved(
                        this@RecyclerHeaderFooterAdapterWrapper.fillOuterPosition(positionStart), itemCount)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    this@RecyclerHeaderFooterAdapterWrapper.notifyItemRangeChanged(
                        this@RecyclerHeaderFooterAdapterWrapper.fillOuterPosition(positionStart),
                        itemCount,
                        payload)
                }
            })
    }

    fun addHeader(view: View) {
        // Negative keys double as view types, apart from the inner adapter's
        this@RecyclerHeaderFooterAdapterWrapper.header.put(-abs(view.hashCode()), view)
        // Taken after the put, since the headers are kept sorted by key.
        val position = this@RecyclerHeaderFooterAdapterWrapper.header.indexOfKey(-abs(view.hashCode()))
        this@RecyclerHeaderFooterAdapterWrapper.notifyItemInserted(position)
    }

    /**
     * Headers occupy positions 0 to size - 1, so that range is reported as removed, but only if
     * any were present.
     */
    fun clearHeader() {
        val size = this@RecyclerHeaderFooterAdapterWrapper.header.size()
        if (size > 0) {
            this@RecyclerHeaderFooterAdapterWrapper.header.clear()
            this@RecyclerHeaderFooterAdapterWrapper.notifyItemRangeRemoved(0,
                size)
        }
    }

    fun addFooter(view: View) {
        this@RecyclerHeaderFooterAdapterWrapper.footer.put(-abs(view.hashCode()), view)
        // itemCount is read after the put, so it already includes the new footer: with 1 header, 4
        // items and 2 footers this reports position 6.
        this@RecyclerHeaderFooterAdapterWrapper.notifyItemInserted(this@RecyclerHeaderFooterAdapterWrapper.itemCount - 1)
    }

    fun clearFooter() {
        val size = this@RecyclerHeaderFooterAdapterWrapper.footer.size()
        if (size > 0) {
            this@RecyclerHeaderFooterAdapterWrapper.footer.clear()
            // itemCount is read after the clear, so it equals headers plus inner items, which is
            // where the footers started: with 1 header and 4 items the removal starts at 5.
            this@RecyclerHeaderFooterAdapterWrapper.notifyItemRangeRemoved(this@RecyclerHeaderFooterAdapterWrapper.itemCount,
                size)
        }
    }

    /**
     * Converts an inner adapter position to an outer one by adding the header count: with 2
     * headers, inner 0 becomes 2.
     */
    private fun fillOuterPosition(innerPosition: Int): Int {
        return innerPosition + this@RecyclerHeaderFooterAdapterWrapper.header.size()
    }

    private fun isHeader(position: Int): Boolean {
        // True for positions 0 through header.size() - 1.
        return position < this@RecyclerHeaderFooterAdapterWrapper.header.size()
    }

    private fun isFooter(position: Int): Boolean {
        // Counts from the end: with itemCount 7 and 2 footers, positions 5 and 6 give distances 2
        // and 1, both within 2.
        return this@RecyclerHeaderFooterAdapterWrapper.itemCount - position <= this@RecyclerHeaderFooterAdapterWrapper.footer.size()
    }


    /**
     * Header and footer rows return their array key as the view type; other rows return the inner
     * adapter's type for the shifted position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) {
            this@RecyclerHeaderFooterAdapterWrapper.header.keyAt(position)
        } else if (isFooter(position)) {
            this@RecyclerHeaderFooterAdapterWrapper.footer.keyAt(itemCount - 1 - position)
        } else {
            this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.getItemViewType(position - this@RecyclerHeaderFooterAdapterWrapper.header.size())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header keys are tried first, then footer keys, and any type found in neither is passed
        // to the inner adapter.
        var view = this@RecyclerHeaderFooterAdapterWrapper.header.get(viewType)
        if (view != null) {
            return this.HeaderViewHolder(view)
        } else {
            view = this@RecyclerHeaderFooterAdapterWrapper.footer.get(viewType)
            if (view != null) {
                return this.FooterViewHolder(view)
            } else {
                return this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.onCreateViewHolder(parent,
                    viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders already carry their view, so only inner rows are bound, at the
        // shifted position.
        if (!isHeader(position) && !isFooter(position)) {
            this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.onBindViewHolder(holder as TViewHolder, position - this@RecyclerHeaderFooterAdapterWrapper.header.size())
        }
    }

    override fun getItemCount(): Int {
        return this@RecyclerHeaderFooterAdapterWrapper.header.size() + this@RecyclerHeaderFooterAdapterWrapper.footer.size() + this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.getItemCount()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets the span lookup; StaggeredGridLayoutManager is handled per
        // view in onViewAttachedToWindow.
        val lm = recyclerView.layoutManager
        if (lm is GridLayoutManager) {
            val layoutManager = lm
            val oldLookup = layoutManager.spanSizeLookup
            // Headers and footers take the full row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (!this@RecyclerHeaderFooterAdapterWrapper.isHeader(position) && !this@RecyclerHeaderFooterAdapterWrapper.isFooter(
                            position)
                    )
                        // Any lookup that was set before is kept for inner rows and receives the
                        // outer position, not the inner one.
                        if (oldLookup == null) 1 else oldLookup.getSpanSize(position)
                    else
                        layoutManager.spanCount
                }
            }
            layoutManager.spanCount = layoutManager.spanCount
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only inner holders are forwarded, recognised by a view type that is neither a header key
        // nor a footer key.
        if (this@RecyclerHeaderFooterAdapterWrapper.header.indexOfKey(holder.itemViewType) < 0 &&
            this@RecyclerHeaderFooterAdapterWrapper.footer.indexOfKey(holder.itemViewType) < 0) {
            this@RecyclerHeaderFooterAdapterWrapper.innerAdapter.onViewAttachedToWindow(holder as TViewHolder)
        }
        // StaggeredGridLayoutManager has no span lookup, so a header or footer view is marked full
        // span on its layout params when it attaches.
        val position = holder.getLayoutPosition()
        if (isHeader(position) || isFooter(position)) {
            val lp = holder.itemView.layoutParams
            if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.setFullSpan(true)
            }
        }
    }

    /**
     * Holds a header or footer view as is; onBindViewHolder never binds these holders.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
