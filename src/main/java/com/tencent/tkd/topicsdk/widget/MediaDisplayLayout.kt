/*
 * An inner grid draws displayItems through gridViewAdapter, and assigning a new list refreshes it.
 * Taps on an image, the delete mark or the cover button go to the matching listener, with the
 * position or the item. The grid is measured with a very large height limit so that it shows every
 * row, and the page's outer scroll view does the scrolling. Images are loaded at the layout width
 * divided by COLUMNS.
 */
package com.tencent.tkd.topicsdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.qq_adapter.R

/**
 * The photos or the video of a post, three to a row. Each shows a delete mark (unless
 * [showDelImage] is off); a video also a "cover" button.
 */
class MediaDisplayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Only assigning a list refreshes the grid. In-place changes refresh it only through
     * deleteItem.
     */
    var displayItems: ArrayList<DisplayItem> = ArrayList()
        set(value) {
            field = value
            gridViewAdapter.notifyDataSetChanged()
        }
    /**
     * This is read when each cell is bound, so a change shows only after the grid is redrawn.
     */
    var showDelImage = true
    /** The item whose cover was asked for last, -1 before any. */
    var lastClickPosition = -1
        private set

    private var itemClickListener: ((Int) -> Unit)? = null
    private var itemDelListener: ((Int) -> Unit)? = null
    private var coverSelectListener: ((DisplayItem) -> Unit)? = null

    val gridViewAdapter: BaseAdapter = object : BaseAdapter() {
        override fun getCount() = displayItems.size
        override fun getItem(position: Int) = displayItems[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Listeners are set again on every bind, so a reused view never keeps the old
            // position.
            val view = convertView ?: View.inflate(context, R.layout.tkdp_item_media_display, null)
            val item = displayItems[position]
            // Example: a width of 900 gives 300 px cells. Before the first layout the width is 0,
            // so no size is requested.
            val size = width / COLUMNS
            val imageView = view.findViewById<ImageView>(R.id.iv_media)
            // A video shows its cover when it has one, otherwise its realPath; photos always use
            // realPath.
            val path = if (item.media.type == MediaType.VIDEO && item.coverPath.isNotEmpty()) item.coverPath else item.realPath
            ImageLoader.with(context).apply { if (size > 0) size(size, size) }.view(imageView).load(path)
            imageView.setOnClickListener { itemClickListener?.invoke(position) }
            view.findViewById<View>(R.id.iv_delete).apply {
                visibility = if (showDelImage) View.VISIBLE else View.GONE
                setOnClickListener { deleteItem(position) }
            }
            view.findViewById<TextView>(R.id.tv_cover).apply {
                visibility = if (item.media.type == MediaType.VIDEO) View.VISIBLE else View.GONE
                setOnClickListener {
                    // The position is stored before the listener runs, so the listener can read
                    // lastClickPosition.
                    lastClickPosition = position
                    coverSelectListener?.invoke(item)
                }
            }
            return view
        }
    }

    /** Shows all its rows: the page's scroll view scrolls them. */
    private val gridView = object : GridView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }.apply {
        numColumns = COLUMNS
        adapter = gridViewAdapter
    }

    init {
        addView(gridView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The listener hears of it first (it may replace the items); an item still there is then removed. */
    private fun deleteItem(position: Int) {
        // A position out of range returns quietly, and the listener is not called.
        val item = displayItems.getOrNull(position) ?: return
        itemDelListener?.invoke(position)
        // remove matches by equals in whatever list displayItems holds now. If the listener
        // assigned a new list, the setter has already refreshed the grid.
        if (displayItems.remove(item)) gridViewAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemDelListener(listener: (Int) -> Unit) {
        itemDelListener = listener
    }

    fun setOnCoverSelectListener(listener: (DisplayItem) -> Unit) {
        coverSelectListener = listener
    }

    fun setOnScrollListener(listener: AbsListView.OnScrollListener) {
        gridView.setOnScrollListener(listener)
    }

    companion object {
        private const val COLUMNS = 3
    }
}
