/*
 * Titles a debug menu group for wallet payment and fills it with the recharge and red packet
 * items.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuGroup

object AddWalletMenuGroup : (MenuGroup) -> Unit {
    override fun invoke(menuGroup: MenuGroup) {
        menuGroup.title = "钱包支付"
        menuGroup.menuItem(AddWalletRechargeItem)
        menuGroup.menuItem(AddWalletRedPacketItem)
    }
}
