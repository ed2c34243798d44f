/*
 * Shows color groups as horizontal pages in a ViewPager2, one ColorGroupLayout per page, built and
 * bound by the inner adapter. The selected group id and color live in this outer view and are
 * shared by the adapter. When a color is picked on any page, that state is updated, every live
 * page is re-marked through a cache of weakly held view holders, and the external listener is
 * told. A long press on a group stops paging until the finger lifts. Callers set the data, then
 * the default selection, and can then scroll to the selected page.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.tavcut.app.R
import com.tencent.videocut.model.SingleColorSelectorData
import com.tencent.videocut.rescenter.databinding.LayoutHorizontalColorSelectorBinding
import com.tencent.videocut.widget.colorselector.ColorGroupLayout
import com.tencent.videocut.widget.colorselector.ColorGroupView
import com.tencent.videocut.widget.listener.OnColorSelectedListener
import java.lang.ref.WeakReference

class HorizontalColorSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ColorGroupView.OnLongPressListener {

    /**
     * Inflated with no parent and added as this frame's only child in init.
     */
    private val binding = LayoutHorizontalColorSelectorBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: ColorSelectorAdapter
    private var colorSelectedListener: OnColorSelectedListener? = null

    private var currentSelectedGroupId = ""
    private var currentSelectedColor = ""

    /**
     * Keyed by each holder's hashCode and held weakly, so it does not keep holders from being
     * collected. Entries that have been cleared are dropped only when updateColorSelect walks the
     * cache.
     */
    private var viewHolderCache = SparseArray<WeakReference<ColorSelectorViewHolder>>()

    init {
        addView(binding.root)
        intViewPager()
    }

    private fun intViewPager() {
        viewPager = binding.colorSelectorViewpager
        // ViewPager2 draws its pages through this RecyclerView, which is its first child.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val paddingEnd = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.d25)
        recyclerView.setPadding(0, 0, paddingEnd, 0)
        // With an end padding and clipping off, part of the next page shows in the padding strip.
        recyclerView.clipToPadding = false
        adapter = ColorSelectorAdapter().also {
            viewPager.adapter = it
        }
    }

    internal fun updateColorSelect(color: String) {
        var i=0
        // Removing an entry shifts later entries down, so i-- followed by i++ checks the same
        // index again. For example, with 3 entries where entry 1 is cleared, entry 1 is removed, i
        // returns to 1, and the old entry 2 is checked next.
        while(i<viewHolderCache.size()) {
            val it = viewHolderCache.valueAt(i).get()
            if(it == null){
                viewHolderCache.removeAt(i)
                i--
            }else{
                (it.itemView as? ColorGroupLayout)?.setSelectedColor(color)
            }
            i++
        }
    }

    override fun onPress() {
        // Stops swiping while a group is long-pressed, so a drag inside the group does not turn
        // the page. onUp turns swiping back on.
        viewPager.isUserInputEnabled = false
    }

    override fun onUp() {
        viewPager.isUserInputEnabled = true
    }

    fun getCurrentSelectedColor(): String {
        return adapter.currentSelectedColor
    }

    fun scrollToSelectedPage(smoothScroll: Boolean) {
        // The position is -1 when no group matches the selected id.
        viewPager.setCurrentItem(adapter.selectedGroupPosition, smoothScroll)
    }

    fun setData(data: List<SingleColorSelectorData>) {
        adapter.setData(data)
    }

    /**
     * Pages that already exist are marked through the cache. Later binds pick the selection up in
     * onBindViewHolder. The external listener is not called.
     */
    fun setDefaultSelected(groupId: String, color: String) {
        adapter.setDefaultSelected(groupId, color)
    }

    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        colorSelectedListener = listener
    }

    inner class ColorSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val colorSelectorDataList: MutableList<SingleColorSelectorData> = mutableListOf()

        val selectedGroupPosition: Int
            get() {
                // find gives null when no groupId matches, and indexOf(null) then gives -1. With
                // duplicate ids, the first match wins.
                return colorSelectorDataList.indexOf(colorSelectorDataList.find { it.groupId == currentSelectedGroupId })
            }

        val currentSelectedColor: String
            get() {
                return this@HorizontalColorSelectorView.currentSelectedColor
            }

        override fun getItemCount(): Int {
            return colorSelectorDataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as? ColorGroupLayout)?.let {
                val groupData = colorSelectorDataList[position]
                it.setData(groupData)
                // A recycled page may still show an earlier highlight, so it is cleared before the
                // selection is restored, and only on the matching group.
                it.cancelSelect()
                if (groupData.groupId == currentSelectedGroupId) {
                    it.setSelectedColor(currentSelectedColor)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val colorGroup = ColorGroupLayout(parent.context).apply {
                setLongPressListener(this@HorizontalColorSelectorView)
                setPadding(0, 0, parent.context.resources.getDimensionPixelOffset(R.dimen.d10), 0)
                // ViewPager2 requires every page to fill the pager, so it rejects pages that are
                // not MATCH_PARENT.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setOnColorSelectedListener(object : OnColorSelectedListener {
                    override fun onColorSelected(color: String, groupId: String) {
                        // The state is stored before the pages are refreshed and before the
                        // callback, so a listener that calls getCurrentSelectedColor sees the new
                        // color.
                        this@HorizontalColorSelectorView.currentSelectedGroupId = groupId
                        this@HorizontalColorSelectorView.currentSelectedColor = color

                        this@HorizontalColorSelectorView.updateColorSelect(color)

                        colorSelectedListener?.onColorSelected(color, groupId)
                    }
                })
            }
            val vh = ColorSelectorViewHolder(colorGroup)
            // Each new holder is registered here so updateColorSelect can reach pages that are on
            // screen or kept by the RecyclerView.
            viewHolderCache.put(vh.hashCode(), WeakReference(vh))
            return vh
        }

        fun setData(data: List<SingleColorSelectorData>) {
            // The items are copied into the adapter's own list, and every page is then rebound.
            colorSelectorDataList.clear()
            colorSelectorDataList.addAll(data)
            notifyDataSetChanged()
        }

        fun setDefaultSelected(groupId: String, color: String) {
            this@HorizontalColorSelectorView.currentSelectedGroupId = groupId
            this@HorizontalColorSelectorView.currentSelectedColor = color

            this@HorizontalColorSelectorView.updateColorSelect(color)
        }
    }

    class ColorSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
