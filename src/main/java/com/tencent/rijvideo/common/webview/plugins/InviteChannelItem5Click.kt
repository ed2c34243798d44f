/*
 * Click handler for the channel 5 item. It passes the plugin's share callback and the value 5 to
 * the panel's click reporter.
 */
package com.tencent.rijvideo.common.webview.plugins

class InviteChannelItem5Click(private val item: InviteChannelItem5) : () -> Unit {
    override fun invoke() {
        val inviteChannelItem5 = item
        inviteChannelItem5.panel.reportClickOnPanel.invoke(inviteChannelItem5.panel.context.plugin.mShareCallback, 5)
    }
}
