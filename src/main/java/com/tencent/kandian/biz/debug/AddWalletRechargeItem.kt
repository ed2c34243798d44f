/*
 * Configures a debug menu item with a title, a visible text field and a click handler that opens
 * the recharge dialog.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuItem

object AddWalletRechargeItem : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        menuItem.title = "打开充值页面"
        menuItem.editorVisible = true
        menuItem.editorHint = "输入地址"
        menuItem.onMenuClickListener = AddWalletRechargeClick(menuItem)
    }
}
