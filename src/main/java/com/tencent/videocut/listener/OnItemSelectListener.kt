package com.tencent.videocut.listener

import com.tencent.videocut.model.LoadingItemInfo

/**
 * Selection of an item of a loading list: selected once its material is ready, unselected when the
 * list drops its selection.
 */
interface OnItemSelectListener {
    fun onItemSelected(info: LoadingItemInfo, position: Int)

    fun onItemUnSelected(info: LoadingItemInfo, position: Int)
}
