/*
 * Sets up the second panel menu item so it shares the outer builder's image parameter and reports
 * panel index 2 when clicked.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder

/**
 * 第二个功能版块
 */
internal class BuilderItemTwoLambda(private val outer: TodayBuilderLambda)
    : (PanelBuilder.MenuItem) -> Unit {

    override fun invoke(item: PanelBuilder.MenuItem) {
        item.shareImageParam = outer.shareImageParam
        // Balances and message are read from outer at click time.
        item.onClick = { outer.plugin.reportClickOnPanel(outer.bonusMessage, outer.cashBalance, outer.availableCoin, 2) }
    }

}
