/*
 * Sets a panel menu item's icon from the parent's getShareParamAfterCheckText, called with 1. A
 * text click then calls reportClickOnPanel with 1.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class ShareFriendMenuInitializer(val parent: InviteShareCheckedLambda) : (PanelBuilder.MenuItem) -> Unit {
    override operator fun invoke(it: PanelBuilder.MenuItem) {
        it.setIconParam(parent.getShareParamAfterCheckText(parent.activity, 1) as PanelBuilder.ImageParam?)
        it.setOnTextClick(ShareFriendReportAction(this))
    }
}
