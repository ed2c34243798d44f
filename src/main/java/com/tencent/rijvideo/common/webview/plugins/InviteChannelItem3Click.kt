/*
 * Click handler for the channel 3 item. It passes the plugin's share callback and the value 3 to
 * the panel's click reporter.
 */
package com.tencent.rijvideo.common.webview.plugins

class InviteChannelItem3Click(private val item: InviteChannelItem3) : () -> Unit {
    override fun invoke() {
        val inviteChannelItem3 = item
        inviteChannelItem3.panel.reportClickOnPanel.invoke(inviteChannelItem3.panel.context.plugin.mShareCallback, 3)
    }
}
