/*
 * Wraps an OnlineIconItem view built in code, sizes it, and fills it with the id, name and cover
 * of a LoadingItemInfo. Status calls are passed on to an OnLineItemStatusHandler that shares the
 * same view. The adapter calls setDataToView on each bind and then one status method.
 */
package com.tencent.videocut.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.app.R
import com.tencent.videocut.iconlist.IconItemData
import com.tencent.videocut.iconlist.ResourceTypeEnum
import com.tencent.videocut.iconlist.ResourceUnit
import com.tencent.videocut.iconlist.online.OnlineIconItem
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.utils.NetworkUtils

/**
 * onLineItem defaults to a new view made from parent's context, so callers usually pass only
 * parent and size.
 */
class LoadingListViewHolder(
    parent: ViewGroup,
    var itemSize: IntArray,
    private val onLineItem: OnlineIconItem = inflateView(parent)
) : BaseLoadingListViewHolder(onLineItem) {

    private var statusHandler = OnLineItemStatusHandler(onLineItem)
    private val itemDefaultSize = parent.resources.getDimensionPixelSize(R.dimen.d75)

    init {
        // An empty array falls back to a square default; otherwise it needs width and height, so
        // intArrayOf(120, 80) gives 120 wide by 80 tall.
        if (itemSize.isEmpty()) itemSize = intArrayOf(itemDefaultSize, itemDefaultSize)
        onLineItem.layoutParams = RecyclerView.LayoutParams(itemSize[0], itemSize[1])
    }

    private fun setDataToItem(info: LoadingItemInfo) {
        val itemData = IconItemData().apply {
            id = info.data.id
            name = info.data.name
            // Covers with an http URL load from the network; any other value uses the item's
            // defaultCoverId resource.
            if (NetworkUtils.isHttpUrl(info.data.coverUrl)) {
                cover = ResourceUnit(ResourceTypeEnum.URL, info.data.coverUrl)
            } else {
                cover = ResourceUnit(ResourceTypeEnum.RES_ID, info.data.defaultCoverId)
            }
        }
        onLineItem.setData(itemData)
        // Resets the highlight on every bind so a recycled view does not keep the previous row's
        // selection; onSuccessStatus sets it again for the selected row.
        onLineItem.isSelected = false
    }

    override fun onDefaultStatus(info: LoadingItemInfo) {
        statusHandler.onDefaultStatus()
    }

    override fun onFailedStatus(info: LoadingItemInfo) {
        statusHandler.onFailedStatus()
    }

    override fun onLoadingStatus(info: LoadingItemInfo) {
        statusHandler.onLoadingStatus(info)
    }

    override fun onSuccessStatus(info: LoadingItemInfo, isSelected: Boolean) {
        statusHandler.onSuccessStatus(isSelected)
    }

    override fun setDataToView(info: LoadingItemInfo) {
        setDataToItem(info)
    }

    companion object {
        private fun inflateView(parent: ViewGroup): OnlineIconItem {
            val context = parent.context
            return OnlineIconItem(context)
        }
    }

}
