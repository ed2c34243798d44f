/*
 * Shows the page's central load-error view for a showCenterLoadErrorView request and reports two
 * events on the same callbackId. It sends operationType 1 at once, before the view is shown, and
 * operationType 2 each time the reload action passed to showLoadErrorView runs.
 */
package com.tencent.rijvideo.common.webview.plugins

import org.json.JSONObject
import java.net.URLDecoder
import java.util.HashMap

// showCenterLoadErrorView
@Suppress("ClassName")
internal class ShowCenterLoadErrorHandler(private val plugin: UIWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        var errorText = URLDecoder.decode(argMap["text"] ?: "")
        // A missing or empty text falls back to a default network-error message.
        if (errorText.isEmpty()) {
            errorText = "网络不给力，稍后再试哦"
        }
        // Only the exact string "1" enables hideWhenReload, and unlike text this value is not
        // URL-decoded.
        val hideWhenReload = argMap["hideWhenReload"] == "1"

        // type 1 代表错误显示
        val result1 = plugin.getCallbackResult(0, "")
        result1.put("result", JSONObject().apply { put("operationType", 1) })
        // 错误显示回调
        if (!callbackId.isNullOrEmpty()) {
            plugin.getMFragment()?.sendCallback(callbackId, "$result1")
        }

        // The reload lambda builds a fresh result object on every run, so repeated retries each
        // send their own operationType 2 callback.
        plugin.getMFragment()?.showLoadErrorView(errorText, hideWhenReload) {
            // type 2 代表错误页点击重新触发
            val result2 = plugin.getCallbackResult(0, "")
            result2.put("result", JSONObject().apply { put("operationType", 2) })
            // 错误页重新加载回调
            if (!callbackId.isNullOrEmpty()) {
                plugin.getMFragment()?.sendCallback(callbackId, "$result2")
            }
        }

        return true
    }

}
