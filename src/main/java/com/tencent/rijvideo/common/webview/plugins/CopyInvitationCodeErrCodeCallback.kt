/*
 * Reports back to the web page which channel an invitation code was copied through. It takes the
 * plugin's result object for code 0, adds a nested result with operationType 2 and the channel,
 * then evaluates the page callback. A null callback id means nothing is sent.
 */
package com.tencent.rijvideo.common.webview.plugins

import org.json.JSONObject

internal class CopyInvitationCodeErrCodeCallback(private val plugin: IntegralWebViewPlugin, private val callback: String?) : (Int) -> Unit {
    override fun invoke(channel: Int) {
        callback?.let {
            plugin.getCallbackResult(0, "").also { obj ->
                obj.put("result", JSONObject().also {
                    it.put("operationType", 2)
                    it.put("channel", channel)
                })
            }.also {
                plugin.mFragment?.evaluateCallback(callback, it.toString())
            }
        }
    }
}
