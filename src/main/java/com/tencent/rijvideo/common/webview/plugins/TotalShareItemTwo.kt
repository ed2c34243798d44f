/*
 * Configures a panel menu item to use the TotalShareBuilder's shared image parameter. A click
 * reports the outer action's bonus message and balances with index 2, the only difference from
 * TotalShareItemOne.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

internal class TotalShareItemTwo(private val builder: TotalShareBuilder) : (PanelBuilder.MenuItem) -> Unit {

    override fun invoke(item: PanelBuilder.MenuItem) {
        item.apply {
            setShareImageParam(builder.shareImageParam)
            setOnClick {
                with (builder.outer.plugin) {
                    reportClickOnPanel(
                        builder.outer.bonusMessage,
                        builder.outer.cashBalance,
                        builder.outer.availableCoin,
                        2
                    )
                }
            }
        }
    }
}
