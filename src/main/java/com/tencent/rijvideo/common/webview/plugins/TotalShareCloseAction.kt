/*
 * On close, this reports slot 0 with the owner's bonus message, cash balance and coins, then
 * dismisses the panel.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder

class TotalShareCloseAction(
        private val owner: TotalShareAction,
        private val builder: FunctionPanelBuilder
): () -> Unit {
    override fun invoke() {
        owner.owner.reportClickOnPanel(owner.bonusMessage, owner.cashBalance, owner.availableCoin, 0)
        builder.dismiss()
    }
}
