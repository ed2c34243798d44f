/*
 * Calls reportClickOnPanel with the plugin's mShareCallback and 0, reached through the parent
 * chain.
 */
package com.tencent.rijvideo.common.webview.plugins

class ShareQrReportAction(private val parent: ShareMenuItemInitializer) : () -> Unit {

    override operator fun invoke() {
        parent.parent.reportClickOnPanel(parent.parent.parent.plugin.mShareCallback, 0)
    }
}
