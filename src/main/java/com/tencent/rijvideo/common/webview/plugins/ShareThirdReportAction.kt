/*
 * Calls reportClickOnPanel with the plugin's mShareCallback and 2, reached through the parent
 * chain.
 */
package com.tencent.rijvideo.common.webview.plugins

class ShareThirdReportAction(private val parent: ShareThirdMenuInitializer) : () -> Unit {

    override operator fun invoke() {
        parent.parent.reportClickOnPanel(parent.parent.parent.plugin.mShareCallback, 2)
    }

}
