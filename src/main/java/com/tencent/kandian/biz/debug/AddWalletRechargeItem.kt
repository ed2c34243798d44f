package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuItem

/**
 * Shows the editor so an address can be typed before tapping.
 */
object AddWalletRechargeItem : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        menuItem.setTitle("打开充值页面")
        menuItem.setEditorVisible(true)
        menuItem.setEditorHint("输入地址")
        menuItem.setOnMenuClickListener(AddWalletRechargeClick(menuItem))
    }
}
