/*
 * Configures a debug menu item with a title, a visible address field and a click handler that
 * opens the red packet dialog.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuItem

object AddWalletRedPacketItem : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        menuItem.title = "打开红包创建页面"
        menuItem.editorVisible = true
        menuItem.editorHint = "输入地址"
        menuItem.onMenuClickListener = AddWalletRedPacketClick(menuItem)
    }
}
