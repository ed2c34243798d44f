/*
 * Wraps an IBaseItem view as a RecyclerView holder, forwarding clicks and applying the selection
 * and margins the adapter decides. Clicks pass through a ClickFilter installed once on the item
 * view. The callback receives the item's current data and the holder's layout position.
 */
package com.tencent.videocut.iconlist

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.videocut.utils.ClickFilter

/**
 * @brief Icon列表项ViewHolder
 */
@Suppress("UNCHECKED_CAST")
class IconItemHolder<DATA_TYPE, ITEM_TYPE : IBaseItem<DATA_TYPE>>(
    private val mItemView: ITEM_TYPE,
    private var mCallback: IconListCallback<DATA_TYPE>,
    hasClickAnim: Boolean = false
) : RecyclerView.ViewHolder(mItemView as View) {

    private val mOnClickListener = ClickFilter(hasAnim = hasClickAnim) {
        it ?: return@ClickFilter
        mCallback.onClick(it, mItemView.getData(), layoutPosition)
    }

    init {
        itemView.setOnClickListener(mOnClickListener)
    }

    /**
     * 设置列表项内容
     */
    fun setData(data: DATA_TYPE) {
        // Clears any click animation left over from the previously bound item before showing new
        // data.
        mOnClickListener.clearAnimation()
        mItemView.setData(data)
    }

    /**
     * 列表项左右间距
     */
    fun setLeftRightMargin(left: Int, right: Int) {
        (itemView.layoutParams as? RecyclerView.LayoutParams ?: RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )).let {
            it.leftMargin = left
            it.rightMargin = right
            // Reassigning the params is what makes the view apply the new margins.
            itemView.layoutParams = it
        }
    }

    /**
     * 设置列表项选中
     */
    fun setSelected(selected: Boolean) {
        itemView.isSelected = selected
    }
}
