/*
 * Configures a panel menu item with the builder's share image parameter. Its click action reports
 * code 1 through the handler's plugin with the bonus message, cash balance and available coin.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class TodayShareMenuItemOne constructor(
        private val builder: TodayShareBuilderInit
) : (PanelBuilder.MenuItem) -> Unit {
    override fun invoke(receiver: PanelBuilder.MenuItem) {
        receiver.setShareImageParam(this@TodayShareMenuItemOne.builder.shareImageParam)
        // The values are read from the handler at click time, not when the item is configured.
        receiver.setOnClickAction {
            this@TodayShareMenuItemOne.builder.handler.plugin.reportClickOnPanel(
                    this@TodayShareMenuItemOne.builder.handler.bonusMessage,
                    this@TodayShareMenuItemOne.builder.handler.cashBalance,
                    this@TodayShareMenuItemOne.builder.handler.availableCoin,
                    1)
        }
    }
}
