/*
 * Click handler that opens the red packet creation dialog with the item's typed address, or a
 * built-in default address when the field is null or empty.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.wallet.BottomPopupDialogHelper

class AddWalletRedPacketClick(private val menuItem: MenuItem): (View) -> Unit {
    override fun invoke(v: View) {
        val inputText = menuItem.inputText
        // Throws ClassCastException if the menu item is hosted by any context other than
        // DebugActivity.
        val hostContext:DebugActivity = menuItem.context as DebugActivity
        BottomPopupDialogHelper.showRedPacketCreateDialog(hostContext, (inputText.takeUnless { it.isNullOrEmpty() }?:"http://app.example/js/wrapRedPacketLive.js?_rij_violaUrl=1&v_tid=57&v_bundleName=wrapRedPacketLive&hideNav=1&v_nav_immer=1&v_is_drawer=1&v_drawer_height=483").toString())
    }
}
