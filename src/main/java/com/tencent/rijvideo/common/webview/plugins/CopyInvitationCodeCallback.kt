/*
 * Works as a function of a channel number: when a callback name is present, it sends the plugin's
 * base result, extended with operationType 2 and that channel, to that JS callback.
 */
package com.tencent.rijvideo.common.webview.plugins

import org.json.JSONObject

internal class CopyInvitationCodeCallback(
    private val plugin: IntegralWebViewPlugin,
    private val callback: String?
) : (Int) -> Unit {

    override fun invoke(channel: Int) {
        if (callback != null) {
            val callbackObj = plugin.getCallbackResult(0, "")
            val result = JSONObject()
            result.put("operationType", 2)
            result.put("channel", channel)
            callbackObj.put("result", result)
            plugin.mFragment?.callbackJs(callback, callbackObj.toString())
        }
    }
}
