/*
 * Sets up the menu item that uses the panel's stored share param as is, skipping the per-channel
 * resolver, and attaches a click handler that reports 4.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class InviteShareParamItem(val panel: InvitePanelInit) : (PanelBuilder.MenuItem2) -> Unit {
    override fun invoke(menuItem2: PanelBuilder.MenuItem2) {
        menuItem2.setShareParam(panel.shareParam)
        menuItem2.setOnClick(InviteShareParamItemClick(this))
    }
}
