package com.tencent.kandian.base.view.widgets.navbar

/**
 * Clicks on the title bar's items: NavBarCommon.ITEM_LEFT (1) for the back view, ITEM_RIGHT (5)
 * for the right button or image.
 */
interface OnItemSelectListener {
    fun onItemSelect(v: android.view.View?, item: Int)

    fun onItemLonClick(v: android.view.View?, item: Int)
}
