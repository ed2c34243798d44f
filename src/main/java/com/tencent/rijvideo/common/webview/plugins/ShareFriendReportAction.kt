/*
 * Calls reportClickOnPanel with the plugin's mShareCallback and 1, reaching the plugin through the
 * parent chain.
 */
package com.tencent.rijvideo.common.webview.plugins

class ShareFriendReportAction(private val parent: ShareFriendMenuInitializer) : () -> Unit {
    override operator fun invoke() {
        parent.parent.reportClickOnPanel(parent.parent.parent.plugin.mShareCallback, 1)
    }
}
