/*
 * Reports a panel click with index 0, using the TotalShareAction's bonus message and balances,
 * then dismisses the panel.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder

internal class TotalShareCallback(
    private val outer: TotalShareAction,
    private val builder: FunctionPanelBuilder
) : () -> Unit {

    override fun invoke() {
        outer.plugin.reportClickOnPanel(outer.bonusMessage, outer.cashBalance, outer.availableCoin, 0)
        builder.dismiss()
    }
}
