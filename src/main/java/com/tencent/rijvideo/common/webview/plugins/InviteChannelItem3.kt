/*
 * Sets up a panel menu item with the resolver's share param for channel 3, and attaches a click
 * handler that reports channel 3.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class InviteChannelItem3(val panel: InvitePanelInit) : (PanelBuilder.MenuItem2) -> Unit {
    override fun invoke(menuItem2: PanelBuilder.MenuItem2) {
        menuItem2.setShareParam(panel.getShareParamAfterCheckText.invoke(panel.activity, 3))
        menuItem2.setOnClick(InviteChannelItem3Click(this))
    }
}
