/*
 * Click handler for the share-param item. It passes the plugin's share callback and the value 4 to
 * the panel's click reporter.
 */
package com.tencent.rijvideo.common.webview.plugins

class InviteShareParamItemClick(private val item: InviteShareParamItem) : () -> Unit {
    override fun invoke() {
        val inviteShareParamItem = item
        inviteShareParamItem.panel.reportClickOnPanel.invoke(inviteShareParamItem.panel.context.plugin.mShareCallback, 4)
    }
}
