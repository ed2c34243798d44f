/*
 * Sets up a panel menu item with the resolver's share param for channel 5, and attaches a click
 * handler that reports channel 5.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class InviteChannelItem5(val panel: InvitePanelInit) : (PanelBuilder.MenuItem2) -> Unit {
    override fun invoke(menuItem2: PanelBuilder.MenuItem2) {
        menuItem2.setShareParam(panel.getShareParamAfterCheckText.invoke(panel.activity, 5))
        menuItem2.setOnClick(InviteChannelItem5Click(this))
    }
}
