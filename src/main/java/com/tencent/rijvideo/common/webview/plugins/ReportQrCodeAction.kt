/*
 * Sends the panel-click report with value 0 and the plugin's share callback, both reached through
 * the menu initializer's handler.
 */
package com.tencent.rijvideo.common.webview.plugins

import kotlin.jvm.internal.Lambda

/**
 * 上报点击二维码
 */
internal class ReportQrCodeAction(private val menuInit: SharePanelMenuInit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        menuInit.handler
            .reportClickOnPanel(
                menuInit.handler.outer.plugin.mShareCallback,
                0
            )
    }
}
