/*
 * Supplies the shared base for web view plugins. The engine set through setupEngine carries every
 * outgoing script, so callJs, callJs4OpenApi and the JsBridge callbacks do nothing until it is
 * set. Results go back either as a JsBridge callback keyed by a serial number or through
 * callJs4OpenApi, chosen by is4OpenApi or needCallJs4OpenApi. generateJsBridgeResultData builds
 * the payload text for both. Lifecycle hooks and handleEvent are empty defaults for subclasses to
 * override.
 */
package com.tencent.kandian.biz.browser.plugin

import com.tencent.kandian.biz.browser.cookie.JsSecureDomain
import com.tencent.kandian.biz.browser.inter.ICallJs
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.browser.util.BrowserUtil
import com.tencent.kandian.log.QLog
import org.json.JSONException
import org.json.JSONObject

abstract class BaseWebViewPlugin : ICallJs {
    companion object {
        private const val TAG = "BaseWebViewPlugin"

        /**
         * Parses the single argument as a JSON object. Any other argument count, or text that is
         * not a JSON object, gives null; a parse error is logged and reported.
         */
        fun getDataWithOnlyOneArg(param: WebViewPathParam): JSONObject? {
            val args = param.args
            if (args == null || args.size != 1) {
                return null
            }
            try {
                return JSONObject(args[0])
            } catch (e: JSONException) {
                QLog.eWithReport(TAG, e.message, e)
            }
            return null
        }

        /**
         * Unlike getDataWithOnlyOneArg, extra arguments are allowed and ignored, and only the
         * first is parsed.
         */
        fun getDataFromFirstArg(param: WebViewPathParam): JSONObject? {
            val args = param.args
            if (args == null || args.isEmpty()) {
                return null
            }
            try {
                return JSONObject(args[0])
            } catch (e: JSONException) {
                QLog.eWithReport(TAG, e.message, e)
            }
            return null
        }
    }

    var pluginEngine: WebViewPluginEngine? = null
        private set

    var is4OpenApi = false

    open fun setupEngine(pluginEngine: WebViewPluginEngine) {
        this.pluginEngine = pluginEngine
    }

    abstract fun needCallJs4OpenApi(): Boolean

    /**
     * 该个JS方法是否允许被调用: only the page the web view shows, from a JsSecureDomain domain,
     * may call it.
     */
    fun hasCmdRight(url: String, schema: String, cmd: String): Boolean {
        // The answer rests only on the engine's current web view URL. With no engine, web view or
        // URL, the elvis return gives false.
        return JsSecureDomain.isVerified(pluginEngine?.webView?.url ?: return false)
    }

    open fun onCreate() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onDestroy() {}

    open fun onPause() {}

    open fun onStop() {}

    @Deprecated("为了兼容旧逻辑")
    fun onPermissionDenied(sn: Long) {
        // A serial number of -1 has no page callback, so nothing is sent.
        if (sn == -1L) {
            return
        }
        val jsStatement = "window.JsBridge&&JsBridge.callback($sn,{'r':2,'result':'Permission denied'})"
        callJs(jsStatement)
    }

    @Deprecated("为了兼容旧逻辑")
    fun onComplete(sn: Long, result: Any?) {
        if (sn == -1L) {
            return
        }
        if (result == null) {
            callJs("window.JsBridge&&JsBridge.callback($sn,{'r':0});")
        } else {
            // With sn 7 and result 5 the script is
            // window.JsBridge&&JsBridge.callback(7,{'r':0,'result':5});
            callJs("window.JsBridge&&JsBridge.callback($sn," + generateJsBridgeResultData(0, result, null).toString() + ");")
        }
    }

    fun callJs4OpenApiIfNeed(sn: Long, retCode: Int, data: Any?) {
        if (needCallJs4OpenApi()) {
            val result = generateJsBridgeResultData(retCode, data, null)
            callJs4OpenApi(sn, retCode, result.toString())
        }
    }

    /**
     * A String argument resolves to this overload, where the text travels as msg. It is quoted
     * unescaped, giving {'r':0,'result':'ok'} for code 0 and the text ok.
     */
    fun callJs4OpenApiIfNeed(sn: Long, retCode: Int, data: String?) {
        if (needCallJs4OpenApi()) {
            val result = generateJsBridgeResultData(retCode, null, data)
            callJs4OpenApi(sn, retCode, result.toString())
        }
    }

    fun callJs4OpenApiOrOnComplete(sn: Long, data: Any?) {
        if (is4OpenApi) {
            val result = generateJsBridgeResultData(0, data, null)
            callJs4OpenApi(sn, 0, result.toString())
        } else {
            onComplete(sn, data)
        }
    }

    open fun handleEvent(param: WebViewEventParam): Boolean {
        return false
    }

    override fun callJs(method: String, vararg args: String) {
        pluginEngine?.callJs(method, *args)
    }

    override fun callJs(script: String) {
        pluginEngine?.callJs(script)
    }

    override fun callJs4OpenApi(sn: Long, retCode: Int, vararg data: String) {
        pluginEngine?.callJs4OpenApi(sn, retCode, *data)
    }

    /**
     * Numbers and booleans are written bare, and other data is quoted after escaping backslashes
     * and single quotes, so it's becomes 'it\'s'. With no data, or with any non-zero code, msg is
     * quoted as is, and a null msg prints as 'null'.
     */
    private fun generateJsBridgeResultData(retCode: Int, data: Any?, msg: String?): String {
        return if (retCode == 0) {
            val result = if (data == null) {
                java.lang.String.format("{'r':%d,'result':'%s'}", retCode, msg)
            } else {
                val valueStr = if (data is Number || data is Boolean) {
                    data.toString()
                } else {
                    "'" + data.toString().replace("\\", "\\\\").replace("'", "\\'") + "'"
                }
                java.lang.String.format("{'r':0,'result':%s}", valueStr)
            }
            result
        } else {
            java.lang.String.format("{'r':%d,'result':'%s'}", retCode, msg)
        }
    }

    fun dispatchJsEvent(eventName: String, data: JSONObject?, source: JSONObject?) {
        callJs(toJsScript(eventName, data, source))
    }

    private fun toJsScript(eventName: String, `object`: JSONObject?, sourceJson: JSONObject?): String {
        // A null data or source object is concatenated as the literal argument null.
        return "window.mqq && mqq.execEventCallback && mqq.execEventCallback(" + BrowserUtil.toJsString(eventName) + "," + `object` + "," + sourceJson + ");"
    }
}
