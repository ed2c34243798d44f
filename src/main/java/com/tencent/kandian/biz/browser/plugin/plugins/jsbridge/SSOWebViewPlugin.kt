/*
 * Handles the page's "sso" bridge path, whose only method is "sendRequest". It reads the command,
 * request body and callback name from the first argument, takes the host from the WebView's
 * current URL, and runs the request in a coroutine tied to the fragment. The result goes back to
 * the named JavaScript callback, either as raw data or as an error object.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.browser.util.BrowserConstant
import com.tencent.kandian.biz.common.utils.JSViolaCommonUtils
import com.tencent.kandian.log.QLog
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KFunction

class SSOWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {
    override fun getInterestedPath(): List<String> {
        return listOf("sso")
    }

    override fun getMethodMap(): Map<String, KFunction<Boolean>> {
        return mapOf("sendRequest" to ::sendRequest)
    }

    @VisibleForTesting
    fun sendRequest(param: WebViewPathParam): Boolean {
        QLog.i(TAG, 2, "#sendRequest: param=$param")
        // Returning true without a callback marks the call as handled even when the first argument
        // holds no data.
        val json: JSONObject = BaseWebViewPlugin.getDataFromFirstArg(param) ?: return true
        val url: String = pluginEngine?.webView?.url ?: return true
        // getString throws if the page sent no callback name, so the request never starts in that
        // case.
        val callback: String = json.getString(BrowserConstant.CALLBACK)
        val host = Uri.parse(url).host.orEmpty()
        host.split("\\.")
        val reqBodyStr = json.optString(KEY_DATA, "")
        val subCmd = json.optString("cmd", "")
        // With no fragment nothing is launched and the page gets no callback; a launched request
        // is cancelled when the fragment's lifecycle is destroyed.
        pluginEngine?.fragment?.lifecycleScope?.launch {
            val result = JSViolaCommonUtils.processSendCmdRequest(subCmd, reqBodyStr, host, url)
            val retCode = result.retCode
            val data = result.data
            val msg = result.msg
            if (retCode != 0) {
                callbackWithError(callback, retCode, msg)
            } else {
                callJs(callback, data)
            }
        }
        return true
    }

    /**
     * For example, error code 5 with msg "x" sends {"cret":5,"msg":"x"} as a string.
     */
    fun callbackWithError(callback: String, errorCode: Int, msg: String = "") {
        QLog.i(TAG, "callback with error: $callback $errorCode")
        val data = JSONObject().apply {
            put(KEY_CRET, errorCode)
            put(KEY_MSG, msg)
        }.toString()
        callJs(callback, data)
    }

    companion object {
        private const val TAG = "SSOWebViewPlugin"
        const val SUB_CMD_SEND_SSO_REQUEST =
            "trpc://trpc.tkdcity.kandian_web_request.KandianWebRequest/DoRequest"
        const val KEY_RETCODE = "retcode"
        const val KEY_DATA = "data"
        const val KEY_MSG = "msg"
        const val KEY_CRET = "cret"
    }

}
