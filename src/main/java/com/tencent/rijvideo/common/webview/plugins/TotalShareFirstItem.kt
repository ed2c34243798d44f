/*
 * This sets up the first panel slot to share the owner's image parameter and, when clicked, to
 * report slot 1 with bonus data read two owners up.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class TotalShareFirstItem(private val owner: TotalShareBuilderAction): (PanelBuilder.MenuItem) -> Unit {
    override fun invoke(it: PanelBuilder.MenuItem) {
        it.setShareParam(owner.shareImageParam)
        it.onClick {
            owner.owner.owner.reportClickOnPanel(owner.owner.bonusMessage, owner.owner.cashBalance, owner.owner.availableCoin, 1)
        }
    }
}
