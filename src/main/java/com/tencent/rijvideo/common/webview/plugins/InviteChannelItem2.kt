/*
 * Sets up a panel menu item with the share param the panel's resolver gives for channel 2, and
 * attaches InviteChannelItem2Click to it.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class InviteChannelItem2(val panel: InvitePanelInit) : (PanelBuilder.MenuItem2) -> Unit {
    override fun invoke(menuItem2: PanelBuilder.MenuItem2) {
        menuItem2.setShareParam(panel.getShareParamAfterCheckText.invoke(panel.activity, 2))
        menuItem2.setOnClick(InviteChannelItem2Click(this))
    }
}
