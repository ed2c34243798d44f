/*
 * Bridges native code to page JavaScript in a web view that owns a plugin engine. Callers pass a
 * raw script, a callback name with arguments, or an open-API serial number with a result code. The
 * last two fill one template and both end in the raw-script method, which runs on the UI thread.
 * Once destroy() has run, scripts are ignored. Page events go to the plugin engine.
 */
package com.tencent.kandian.biz.browser.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.kandian.biz.browser.inter.ICallJs
import com.tencent.kandian.biz.browser.inter.IWebPluginEngineOwner
import com.tencent.kandian.biz.browser.plugin.WebViewPluginEngine
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import com.tencent.kandian.biz.browser.util.BrowserUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.uiThreadIfNeed
import org.json.JSONObject

open class KdWebView : TouchWebView, IWebPluginEngineOwner, ICallJs {

    companion object {
        private const val TAG = "KdWebView"

        /**
         * The template uses mqq.execGlobalCallback when the bridge object passes the version
         * check, and otherwise calls window[cb] directly. Either way the first array item is the
         * callback name and the rest are its arguments.
         */
        private val CALL_JS_DEFAULT_TPL = """
            (window.mqq && mqq.version > 20140616001 && mqq.execGlobalCallback 
                || function(cb) {
                        window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));
                    }
            ).apply(window, [((0)), ((1))]);
        """.trimIndent()

        private const val CALLBACK_NAME_HOLDER = "((0))"
        private const val CALLBACK_PARAM_HOLDER = "((1))"
        private val msg4CallbackMap = mapOf<Int, String>(
            0 to "recode_successed",
            1 to "recode_failed_permission_denied",
            2 to "recode_failed_token_verify_time_out",
            3 to "recode_failed_no_such_method",
            4 to "recode_failed_params_error",
            5 to "recode_failed_frequency_limit",
        )
    }

    private var destroyed: Boolean = false
    private var callJsTemplate: String? = null
    override val webViewPluginEngine: WebViewPluginEngine
        get() = pluginEngine

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The engine is created and bound to this view in the constructor, so webViewPluginEngine
        // can be read as soon as construction ends.
        pluginEngine = WebViewPluginEngine()
        pluginEngine.init(this)
    }

    override fun callJs(script: String) {
        QLog.i(TAG, "#callJs: script=$script")
        // Empty scripts are dropped, and so is anything sent after destroy(), since the view can
        // no longer run scripts.
        if (script.isEmpty() || destroyed) return
        uiThreadIfNeed {
            try {
                loadUrl("javascript:$script")
            } catch (e: Exception) {
                QLog.eWithReport(TAG, e.message, e, "com/tencent/kandian/biz/browser/view/KdWebView\$callJs\$1", "invoke", "73")
            }
        }
    }

    override fun callJs(method: String, vararg args: String) {
        QLog.i(TAG, "#callJs: method=$method, args=$args")
        if (method.isEmpty()) {
            return
        }
        if (callJsTemplate == null) {
            callJsTemplate = CALL_JS_DEFAULT_TPL
        }
        // Arguments are joined raw, not escaped. For example, args "1" and "'a'" give "1,'a'". If
        // the first argument is empty, the rest are ignored and void(0) is passed instead.
        val params = if (args.isNotEmpty() && args[0].isNotEmpty()) {
            args.joinToString(",")
        } else {
            "void(0)"
        }
        val tpl: String = callJsTemplate ?: CALL_JS_DEFAULT_TPL
        callJs(
            tpl.replace(CALLBACK_NAME_HOLDER, BrowserUtil.toJsString(method))
                .replace(CALLBACK_PARAM_HOLDER, params)
        )
    }

    override fun callJs4OpenApi(sn: Long, retCode: Int, vararg data: String) {
        QLog.i(TAG, "#callJs4OpenApi: sn=$sn, retCode=$retCode, data=$retCode")
        // A serial number of -1 means there is no callback, so nothing is sent.
        if (sn == -1L) {
            return
        }

        val message: String? = msg4CallbackMap[retCode]
        try {
            // The joined data is stored under "data" as a JSON string, not as an object.
            val params = if (data.isNotEmpty() && data[0].isNotEmpty()) {
                data.joinToString(",")
            } else {
                "{}"
            }
            val obj = JSONObject().also {
                it.put("code", retCode)
                // A retCode missing from the map, such as 9, gives an empty msg. A retCode of 3
                // gives "recode_failed_no_such_method".
                it.put("msg", message ?: "")
                it.put("data", params)
            }
            val param: String = obj.toString()
            var script: String = CALL_JS_DEFAULT_TPL
            script = script
                .replace(CALLBACK_NAME_HOLDER, BrowserUtil.toJsString(sn.toString()))
                .replace(CALLBACK_PARAM_HOLDER, param)
            callJs(script = script)
        } catch (e: Exception) {
            QLog.eWithReport(TAG, e.message, e, "com/tencent/kandian/biz/browser/view/KdWebView", "callJs4OpenApi", "134")
        }
    }

    override fun destroy() {
        super.destroy()
        QLog.i(TAG, "#destroy")
        this.destroyed = true
    }

    fun dispatchEvent(type: Int, extraInfo: Map<String, Any>? = null) {
        // Events are only forwarded once a URL exists, because WebViewEventParam is built from it.
        if (url != null) {
            pluginEngine.handleEvent(
                WebViewEventParam(url, type = type, extraInfo = extraInfo)
            )
        }
    }

}
