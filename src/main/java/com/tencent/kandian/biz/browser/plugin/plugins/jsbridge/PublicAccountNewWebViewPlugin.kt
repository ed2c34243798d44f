/*
 * Exposes JavaScript bridge calls under the "publicAccountNew" path to web pages and runs the
 * native handler for each. The base plugin resolves a call through getInterestedPath and
 * getMethodMap and passes the handler a WebViewPathParam. Each handler reads its JSON arguments
 * with getDataFromFirstArg. Only selectAndUploadAvatar replies to the page, and it does so
 * asynchronously by passing the callback id given by the page to callJs.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.R
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.common.utils.JSViolaCommonUtils
import com.tencent.kandian.biz.viola.modules.BridgeModuleHelper
import com.tencent.kandian.log.QLog
import kotlin.reflect.KFunction
import org.json.JSONException
import org.json.JSONObject

class PublicAccountNewWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    companion object {
        private const val TAG = "PublicAccountNewWebViewPlugin"

        const val KEY_RET_CODE = "retCode"

        private const val KEY_CODE = "code"
        private const val KEY_PARAM = "params"
        private const val KEY_R2 = "r2"
        private const val KEY_R3 = "r3"
        private const val KEY_R4 = "r4"
        private const val KEY_R5 = "r5"
        private const val KEY_MSG = "msg"
        private const val KEY_URL = "url"

        const val CODE_SUCCESS = 0
        private const val CODE_CANCEL = 1
    }

    override fun getInterestedPath(): List<String> {
        return listOf("publicAccountNew")
    }

    /**
     * Keys are the method names used by the page. Every handler here returns true, including on
     * its early exits, so returning true does not mean the work happened.
     */
    override fun getMethodMap(): Map<String, KFunction<Boolean>> {
        return mapOf(
            "selectAndUploadAvatar" to this::selectAndUploadAvatar,
            "reportT" to this::reportT,
            "updateUserInfo" to this::updateUserInfo
        )
    }

    private fun selectAndUploadAvatar(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#selectAndUploadAvatar: param=$param")
        // With no activity, or one that is finishing, the picker cannot be shown, so the handler
        // returns before calling BridgeModuleHelper and the page's callback is never invoked.
        val activity = pluginEngine?.activity ?: return true
        if (activity.isFinishing) {
            return true
        }
        val data = getDataFromFirstArg(param) ?: return true
        // optString returns an empty string when "callback" is absent, and that empty id is still
        // passed to callJs later.
        val callbackId = data.optString("callback")
        BridgeModuleHelper.selectAndUploadAvatar(data, activity) { isCancel, url ->
            val resp = JSONObject()
            try {
                // The reply's retCode is 1 (CODE_CANCEL) when the user cancels and 0
                // (CODE_SUCCESS) on success. Only a success reply carries the uploaded url.
                if (isCancel) {
                    resp.put(KEY_RET_CODE, CODE_CANCEL)
                    resp.put(
                        KEY_MSG,
                        HardCodeUtil.qqStr(R.string.qqstr_publicac_9be23dd7)
                    )
                } else {
                    resp.put(KEY_RET_CODE, CODE_SUCCESS)
                    resp.put(KEY_URL, url)
                    resp.put(
                        KEY_MSG,
                        HardCodeUtil.qqStr(R.string.qqstr_readinjo_e0a098f2)
                    )
                }
            } catch (e: JSONException) {
                // A failed put is logged and the object is still sent in whatever state it
                // reached, so the page still gets a reply.
                QLog.eWithReport(TAG, e.message, e)
            }
            callJs(callbackId, resp.toString())
        }
        return true
    }

    private fun reportT(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#reportT: param=$param")
        val data = getDataFromFirstArg(param) ?: return true
        val code = data.optString(KEY_CODE)
        val params = data.optJSONObject(KEY_PARAM)
        // Nothing is read unless the payload has a non-empty "code" and a "params" object.
        if (code.isNotEmpty() && params != null) {
            val r2 = params.optString(KEY_R2, "")
            val r3 = params.optString(KEY_R3, "")
            val r4 = params.optString(KEY_R4, "")
            val r5 = params.optJSONObject(KEY_R5)
            showToast("reportT todo!!!")
        }
        return true
    }

    private fun updateUserInfo(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#updateUserInfo: param=$param")
        val data = getDataFromFirstArg(param) ?: return true
        // The whole first-argument JSON object goes to the repository update unchanged.
        JSViolaCommonUtils.updateUserInfoInRepo(data)
        return true
    }
}
