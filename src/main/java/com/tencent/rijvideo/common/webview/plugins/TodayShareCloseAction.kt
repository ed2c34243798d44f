/*
 * Closes the today-share panel by first reporting a click with code 0, using the handler's bonus
 * message, cash balance and available coin, and then dismissing the builder.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder

class TodayShareCloseAction constructor(
        private val handler: TodayShareHandler, private val builder: FunctionPanelBuilder
) : () -> Unit {
    override fun invoke() {
        this@TodayShareCloseAction.handler.plugin.reportClickOnPanel(this@TodayShareCloseAction.handler.bonusMessage,
                this@TodayShareCloseAction.handler.cashBalance, this@TodayShareCloseAction.handler.availableCoin,
                0)
        // Dismissal comes after the report, which reads the handler's current values.
        this@TodayShareCloseAction.builder.dismiss()
    }
}
