/*
 * A horizontal RecyclerView that spaces its items through an ItemGapManager and reports which item
 * sits in the middle of the visible range. Each gap setter replaces the manager and recomputes
 * gaps from the last measured width. Gaps are also recomputed when the measured width changes and
 * when an adapter is set, and they reach only adapters that implement IItemGaps. A setter called
 * before the first measure computes with width 0, so the half layouts first push null and get real
 * gaps once onMeasure sees a width. Scroll changes drive the center-position listener.
 */
package com.tencent.videocut.iconlist

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class IconListWidget : RecyclerView, IScrollCenter {
    /**
     * Null until a gap setter runs; while it is null, no gaps are pushed to the adapter.
     */
    private var mItemGapManager: ItemGapManager? = null
    private lateinit var mLayoutManager: CenterLayoutManager

    var onCenterItemChangeListener: OnCenterItemChangedListener? = null

    /**
     * Last center position reported; starting at NO_POSITION makes the first real center position
     * count as a change.
     */
    private var mCenterItemPosition = RecyclerView.NO_POSITION
    /**
     * Width from the last onMeasure spec, used as the list width for gap computation; it is 0
     * until the first measure.
     */
    private var mWidth: Int = 0

    constructor(ctx: Context) : super(ctx) {
        initData()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        initData()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initData()
    }

    /**
     * Takes the midpoint of the visible range, rounding down: visible 3..8 gives 5. If both ends
     * are NO_POSITION (-1), the result is -1.
     */
    private fun findCenterItemPosition(): Int {
        val firstVisibleItem: Int = mLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem: Int = mLayoutManager.findLastVisibleItemPosition()
        return (firstVisibleItem + lastVisibleItem) / 2
    }

    private fun initData() {
        // With no item animator, adapter changes are applied without animation.
        itemAnimator = null
        mLayoutManager = CenterLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager = mLayoutManager
    }

    /**
     * Gaps reach the adapter only when it implements IItemGaps; other adapters and a null adapter
     * are ignored, while a null itemGaps is still passed on.
     */
    private fun updateItemGaps(adapter: RecyclerView.Adapter<*>?, itemGaps: ItemGapManager.ItemGaps?) {
        if (adapter != null && adapter is IItemGaps) {
            adapter.updateItemGaps(itemGaps)
        }
    }

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val width: Int = MeasureSpec.getSize(widthSpec)
        // Only a changed width triggers a recompute, so repeated measure passes at the same width
        // do not push gaps again.
        if (width != mWidth) {
            mWidth = width
            updateItemGaps()
        }
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Center tracking runs only while a listener is set; without one, mCenterItemPosition is
        // not updated.
        onCenterItemChangeListener?.let {
            val newCenter: Int = findCenterItemPosition()
            // The listener fires once per change of center, not on every scrolled pixel.
            if (newCenter != mCenterItemPosition) {
                mCenterItemPosition = newCenter
                it.onChange(newCenter)
            }
        }
    }

    override fun scrollToCenter(pos: Int) {
        mLayoutManager.centerScrollToPosition(pos)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)
        // Pushes the current gaps to the new adapter, which has not received them yet.
        updateItemGaps(adapter)
    }

    open fun setHalfItemGap(@IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) minGap: Int, @IntRange(from = 1, to = Integer.MAX_VALUE.toLong()) itemWidth: Int) {
        setInternalHalfItemGap(minGap, itemWidth, ItemGapManager.ItemLayoutType.HALF_AVERAGE)
    }

    open fun setHalfItemGapHeaderCenter(@IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) minGap: Int, @IntRange(from = 1, to = Integer.MAX_VALUE.toLong()) itemWidth: Int) {
        // For this type ItemGapManager derives header and tail from the width so the first and
        // last items can sit centered; the 0, 0 passed here are ignored.
        mItemGapManager = ItemGapManager(minGap, ItemGapManager.ItemLayoutType.HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE, itemWidth, 0, 0)
        updateItemGaps()
    }

    internal fun setInternalHalfItemGap(minGap: Int, itemWidth: Int, type: ItemGapManager.ItemLayoutType) {
        mItemGapManager = ItemGapManager(minGap, type, itemWidth, 0, 0)
        updateItemGaps()
    }

    open fun setItemGap(@IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) gap: Int) {
        // Uses the FIXED type, so header, middle and tail all equal gap.
        mItemGapManager = ItemGapManager(gap)
        updateItemGaps()
    }

    open fun setRealHalfItemGap(@IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) minGap: Int, @IntRange(from = 1, to = Integer.MAX_VALUE.toLong()) itemWidth: Int) {
        setInternalHalfItemGap(minGap, itemWidth, ItemGapManager.ItemLayoutType.REAL_HALF_AVERAGE)
    }

    override fun smoothScrollToCenter(pos: Int) {
        // Delegates to RecyclerView's smooth scroll, which hands the request to the layout
        // manager, unlike scrollToCenter, which calls centerScrollToPosition directly.
        smoothScrollToPosition(pos)
    }

    open fun setHalfItemGap(
        @IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) minGap: Int,
        @IntRange(from = 1, to = Integer.MAX_VALUE.toLong()) itemWidth: Int,
        @IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) header: Int,
        @IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) tail: Int
    ) {
        // Header and tail stay as given; only the middle gap is computed from the width.
        mItemGapManager = ItemGapManager(minGap, ItemGapManager.ItemLayoutType.HALF_HEADER_TAIL_FIXED_MIDDLE_AVERAGE, itemWidth, header, tail)
        updateItemGaps()
    }

    private fun updateItemGaps(adapter: RecyclerView.Adapter<*>?) {
        // Skipped when no gap setter has run yet.
        mItemGapManager?.let {
            updateItemGaps(adapter, it.getItemGaps(mWidth))
        }
    }

    private fun updateItemGaps() {
        updateItemGaps(adapter)
    }

    interface OnCenterItemChangedListener {
        fun onChange(position: Int)
    }
}
