/*
 * Reports a panel click with index 0, while the two menu items use 1 and 2. It then dismisses the
 * given panel builder. The three Any values are passed to the plugin unchanged.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder

internal class TodayReportLambda(private val plugin: IntegralWebViewPlugin,
                                 private val bonusMessage: Any,
                                 private val cashBalance: Any,
                                 private val availableCoin: Any,
                                 private val builder: FunctionPanelBuilder)
    : () -> Unit {

    override fun invoke() {
        plugin.reportClickOnPanel(bonusMessage, cashBalance, availableCoin, 0)
        builder.dismiss()
    }

}
