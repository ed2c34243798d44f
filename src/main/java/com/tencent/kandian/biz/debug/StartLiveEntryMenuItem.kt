/*
 * Configures a debug menu item that opens the live-stream preparation preview when clicked.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuItem

object StartLiveEntryMenuItem : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        menuItem.title = "开始直播"
        menuItem.onMenuClickListener = StartLiveClick
    }
}
