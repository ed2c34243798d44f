/*
 * Click handler for a debug menu item that reads the item's typed text and opens the recharge
 * dialog with it.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.wallet.BottomPopupDialogHelper

class AddWalletRechargeClick(private val menuItem: MenuItem) : (View) -> Unit {
    override fun invoke(v: View) {
        val inputText = menuItem.inputText
        val hostContext:DebugActivity = menuItem.context as DebugActivity
        // Null or empty input is passed as an empty string, so the dialog never receives null.
        BottomPopupDialogHelper.showReChargeDialog(hostContext, (inputText.takeUnless { it.isNullOrEmpty() }?:"").toString())
    }
}
