/*
 * Configures a panel menu item with the builder's share image parameter. Its click action reports
 * code 2 through the handler's plugin with the bonus message, cash balance and available coin.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

class TodayShareMenuItemTwo constructor(
        private val builder: TodayShareBuilderInit
) : (PanelBuilder.MenuItem) -> Unit {
    override fun invoke(receiver: PanelBuilder.MenuItem) {
        receiver.setShareImageParam(this@TodayShareMenuItemTwo.builder.shareImageParam)
        // The handler's values are read when the click happens, and this code does not dismiss the
        // panel.
        receiver.setOnClickAction {
            this@TodayShareMenuItemTwo.builder.handler.plugin.reportClickOnPanel(
                    this@TodayShareMenuItemTwo.builder.handler.bonusMessage,
                    this@TodayShareMenuItemTwo.builder.handler.cashBalance,
                    this@TodayShareMenuItemTwo.builder.handler.availableCoin,
                    2)
        }
    }
}
