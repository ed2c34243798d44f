/*
 * Adds header and footer rows around any RecyclerView adapter and lets touch scrolling be turned
 * off. setAdapter wraps the given adapter in AdapterWrapper, which lays out positions as headers,
 * then base items, then footers. The header and footer lists are shared by reference with the
 * wrapper, so its item count follows every add or remove. Each ViewStub's hashCode serves as its
 * view type, its item id and its key in viewStubs. When a GridLayoutManager is used,
 * HeaderSpanSizeLookup makes stub rows span the full width and passes shifted positions to the
 * earlier lookup.
 */
package com.tencent.rijvideo.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.AdapterSearchUtil

open class XRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * When false, both touch overrides return false without calling RecyclerView, so the list
     * ignores drags.
     */
    var isScrollable = true

    companion object {

    }

    /**
     * Null until a non-null adapter is set; until then, header, footer and listener changes only
     * update local state.
     */
    private var wrapper: AdapterWrapper<Adapter<ViewHolder>>? = null

    /**
     * Passed by reference into the wrapper, so list order here is the order of the leading and
     * trailing rows.
     */
    private val headers = ArrayList<ViewStub>()
    private val footers = ArrayList<ViewStub>()

    /**
     * The wrapper only reads this when it creates a base holder, so holders created while it was
     * null get no click handler.
     */
    var onItemClickListener: ((ViewHolder, Int) -> Unit)? = null
        set(value) {
            field = value
            wrapper?.setOnItemClickListener2(field)
        }

    var onItemLongClickListener: ((ViewHolder, Int) -> Boolean)? = null
        set(value) {
            field = value
            wrapper?.setOnItemLongClickListener2(field)
        }

    open val footerCount
        get() = footers.size
    open val headerCount
        get() = headers.size

    /**
     * Inserted after the existing headers; with two headers already present, the notification is
     * for position 2.
     */
    fun addHeader(view: ViewStub) {
        headers.add(view)
        wrapper?.let {
            it.viewStubs.append(view.hashCode(), view)
            it.notifyItemInserted(headerCount - 1)
        }
    }

    fun removeHeader(view: ViewStub) {
        // The index is taken before removal so the notification names the row's old position; a
        // stub that is not present gives -1 and no notification.
        val id = headers.indexOf(view)
        headers.remove(view)
        wrapper?.let {
            it.viewStubs.delete(view.hashCode())
            if (id >= 0) {
                it.notifyItemRemoved(id)
            }
        }
    }

    fun addFooter(view: ViewStub) {
        footers.add(view)
        wrapper?.let {
            it.viewStubs.append(view.hashCode(), view)
            // The list already holds the new footer, so the last position is its row; with 1
            // header, 5 items and the new footer, that is position 6.
            it.notifyItemInserted(it.itemCount - 1)
        }
    }

    fun isFooterPosition(position: Int): Boolean {
        // Delegates entirely to AdapterSearchUtil with the current adapter and this position.
        return AdapterSearchUtil.search(adapter, HeaderFooterPredicate(this, position), SpanSizeMarker)
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position < headers.size
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (isScrollable) super.onInterceptTouchEvent(e) else false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return if (isScrollable) super.onTouchEvent(e) else false
    }

    override fun setAdapter(adapter: Adapter<out ViewHolder>?) {
        // A null adapter goes straight to RecyclerView and leaves wrapper unchanged.
        adapter ?: return super.setAdapter(adapter)
        @Suppress("UNCHECKED_CAST")
        val eAdapter = AdapterWrapper(
                adapter as Adapter<ViewHolder>,
                headers,
                footers
        )
        // Copies the base adapter's stable-id flag so that RecyclerView keeps using ids as the
        // base adapter does; getItemId supplies stub ids from hash codes.
        eAdapter.setHasStableIds(adapter.hasStableIds())
        eAdapter.setOnItemClickListener2(onItemClickListener)
        eAdapter.setOnItemLongClickListener2(onItemLongClickListener)
        wrapper = eAdapter
        val layoutManager = layoutManager
        // A grid that is already attached needs the header-aware lookup now, since
        // setLayoutManager only installs it when the wrapper is already the adapter.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = HeaderSpanSizeLookup(layoutManager)
        }
        super.setAdapter(eAdapter)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        val layoutManager = layoutManager
        // Skipped when no wrapper is attached yet; setAdapter installs the lookup in that case.
        if (adapter is AdapterWrapper<*> && layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = HeaderSpanSizeLookup(layoutManager)
        }
    }

    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        // Sets the pool's limit for view types -10000 and -20000 to zero before handing it on; a
        // null pool is passed through unchanged.
        pool?.setMaxRecycledViews(-10000, 0)
        pool?.setMaxRecycledViews(-20000, 0)
        super.setRecycledViewPool(pool)
    }

    private class AdapterWrapper<T : Adapter<ViewHolder>>(
            private val base: T,
            private val headers: List<ViewStub>,
            private val footers: List<ViewStub>
    ) : Adapter<ViewHolder>() {
        private var onItemClickListener: ((ViewHolder, Int) -> Unit)? = null
        private var onItemLongClickListener: ((ViewHolder, Int) -> Boolean)? = null

        val viewStubs = SparseArray<ViewStub>()

        /**
         * Registers stubs that existed before wrapping and observes the base adapter.
         */
        init {
            headers.forEach { viewStubs.put(it.hashCode(), it) }
            footers.forEach { viewStubs.put(it.hashCode(), it) }
            base.registerAdapterDataObserver(WrapperDataObserver(this))
        }

        fun setOnItemClickListener2(onItemClickListener: ((ViewHolder, Int) -> Unit)?) {
            this.onItemClickListener = onItemClickListener
        }

        fun setOnItemLongClickListener2(onItemLongClickListener: ((ViewHolder, Int) -> Boolean)?) {
            this.onItemLongClickListener = onItemLongClickListener
        }

        fun getOnItemClickListener2(): ((ViewHolder, Int) -> Unit)? = onItemClickListener
        fun getOnItemLongClickListener2(): ((ViewHolder, Int) -> Boolean)? = onItemLongClickListener

        /**
         * With 2 headers, 10 base items and 1 footer, positions 0–1 are headers, 2–11 base items
         * and 12 the footer, for 13 rows.
         */
        override fun getItemCount() = headers.size + base.itemCount + footers.size

        /**
         * A view type found in viewStubs is a stub row; otherwise the type belongs to the base
         * adapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                (viewStubs[viewType]?.let { holder ->
                    holder.onCreateView(parent).apply {
                        // Tagging the view with its stub lets onBindViewHolder find the stub from
                        // the holder alone.
                        holder.view = this
                        tag = holder
                    }.let { StubViewHolder(it, it) }
                } ?: base.onCreateViewHolder(parent, viewType).also {
                    if (onItemClickListener != null)
                        it.itemView.setOnClickListener(
                                ItemClickListener(it, this, parent, viewType))
                    if (onItemLongClickListener != null)
                        it.itemView.setOnLongClickListener(
                                ItemLongClickListener(it, this, parent, viewType))
                }).also {
                    if (Logger.isDebug())
                        Logger.log("XRecyclerView",
                                "onCreateViewHolder: viewType=$viewType, viewHolder=$it, ${viewStubs[viewType]}")
                }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
            // Stub rows receive the wrapper position unchanged, while base rows get it minus the
            // header count; with 2 headers, position 5 binds base item 3.
            if (position < headers.size) {
                (holder.itemView.tag as? ViewStub)?.onBindView(position, payloads)
            } else if (position < headers.size + base.itemCount) {
                base.onBindViewHolder(holder, position - headers.size, payloads)
            } else {
                (holder.itemView.tag as? ViewStub)?.onBindView(position, payloads)
            }
        }

        override fun getItemId(position: Int): Long {
            return if (position < headers.size) {
                // Stub ids are hash codes widened to Long.
                headers[position].hashCode()
            } else if (position < headers.size + base.itemCount) {
                base.getItemId(position - headers.size)
            } else {
                footers[position - headers.size - base.itemCount].hashCode()
            }.toLong()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position < headers.size) {
                (holder.itemView.tag as? ViewStub)?.onBindView(position)
            } else if (position < headers.size + base.itemCount) {
                base.onBindViewHolder(holder, position - headers.size)
            } else {
                (holder.itemView.tag as? ViewStub)?.onBindView(position)
            }
        }

        /**
         * Stub rows report their hash code as the view type, which onCreateViewHolder then looks
         * up in viewStubs.
         */
        override fun getItemViewType(position: Int): Int =
                if (position < headers.size) headers[position].hashCode() else
                    if (position < headers.size + base.itemCount)
                        base.getItemViewType(position - headers.size)
                    else footers[position - headers.size - base.itemCount].hashCode()
    }

    /**
     * Inner, so it can read the RecyclerView's current header count and position checks at each
     * call rather than a snapshot.
     */
    private inner class HeaderSpanSizeLookup(private val layoutManager: GridLayoutManager)
        : GridLayoutManager.SpanSizeLookup() {
        /**
         * The previous lookup, or the one it wraps if it is itself a header lookup, is kept and
         * receives positions with the header count removed.
         */
        private val originalSpanSizeLookup: GridLayoutManager.SpanSizeLookup =
                layoutManager.spanSizeLookup.let { (it as? HeaderSpanSizeLookup)?.originalSpanSizeLookup ?: it }

        override fun getSpanSize(position: Int): Int {
            val isHeader = isHeaderPosition(position)
            val isFooter = isFooterPosition(position)
            // Header and footer rows take the full spanCount; with one header, position 3 is
            // passed to the earlier lookup as 2.
            return if (isHeader || isFooter) layoutManager.spanCount else
                originalSpanSizeLookup.getSpanSize(position - headerCount)
        }
    }

    abstract class ViewStub {
        /**
         * Set by the wrapper to the view from onCreateView when its holder is created.
         */
        var view: View? = null

        abstract fun onCreateView(parent: ViewGroup): View
        abstract fun onBindView(position: Int, payloads: List<Any>? = null)
    }
}
