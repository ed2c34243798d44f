/*
 * Answers JS-bridge calls under the "data" path. getMethodMap binds the method names getUserInfo,
 * isAllowUserWriteData and getLoginStatus to handlers, and each handler runs through
 * commonProcessor. That helper reads the first argument as JSON, takes its "callback" field and
 * lets the handler reply by calling that JS function with a JSON string. isAllowUserWriteData
 * replies from inside the login interceptor's success or failure lambda.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.common.utils.JSViolaCommonUtils
import org.json.JSONObject
import kotlin.reflect.KFunction

/**
 *
 * 用户权限相关JsBridge能力
 */
class DataWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {
    /**
     * 共用处理
     *
     * @param param WebView Path参数
     * @param realProcessor 实际处理
     *
     * @return Path是否被处理过
     */
    private fun commonProcessor(
        param: WebViewPathParam,
        realProcessor: (url: String, callback: String, dataJson: JSONObject) -> Unit,
    ): Boolean {
        // When getDataFromFirstArg yields null, the path is reported unhandled and no callback is
        // sent.
        val dataJson = getDataFromFirstArg(param) ?: return false
        val url = param.url
        // A missing "callback" field does not stop the handler; it still calls callJs with the
        // value optString returns.
        val callbackName = dataJson.optString("callback")

        realProcessor(url, callbackName, dataJson)

        return true
    }

    // ---------- Path 处理方式 start ----------

    private fun getLoginStatus(param: WebViewPathParam): Boolean {
        // Reply shape: {"kdid": kdId, "login_type": the login platform's type}.
        return commonProcessor(param) { _, callbackName, _ ->
            val retObj = JSONObject().apply {
                put("kdid", kdId)
                put("login_type", accountRepository.queryLoginInfo().platform.type)
            }
            callJs(callbackName, retObj.toString())
        }
    }

    private fun getUserInfo(param: WebViewPathParam): Boolean {
        return commonProcessor(param) { _, callbackName, _ ->
            val userInfo = JSViolaCommonUtils.getUserInfo()
            callJs(callbackName, userInfo.toString())
        }
    }

    private fun isAllowUserWriteData(param: WebViewPathParam): Boolean {
        return commonProcessor(param) { _, callbackName, dataJson ->
            val visitSource = dataJson.optInt("visit_source")
            // "visit_source" is read with optInt, so it is 0 when absent. Success replies
            // {"allow": true, "kdid": kdId}; failure replies only {"allow": false}.
            KanDianApplication.runtime.loginInterceptor.doAfterLogin(
                visitSource,
                {
                    val retObj = JSONObject().apply {
                        put("allow", true)
                        put("kdid", kdId)
                    }
                    callJs(callbackName, retObj.toString())
                },
                {
                    val retObj = JSONObject().apply {
                        put("allow", false)
                    }
                    callJs(callbackName, retObj.toString())
                }
            )
        }
    }

    // ---------- Path 处理方式 end ----------

    override fun getInterestedPath(): List<String> = listOf("data")

    /**
     * Keys are the method names a page may call under "data"; any other name has no handler here.
     */
    override fun getMethodMap(): Map<String, KFunction<Boolean>> =
        mapOf(
            GET_USER_INFO to this::getUserInfo,
            IS_ALLOW_USER_WRITE_DATA to this::isAllowUserWriteData,
            GET_LOGIN_STATUS to this::getLoginStatus,
        )

    companion object {
        private const val GET_LOGIN_STATUS = "getLoginStatus"
        private const val GET_USER_INFO = "getUserInfo"
        private const val IS_ALLOW_USER_WRITE_DATA = "isAllowUserWriteData"
    }
}
