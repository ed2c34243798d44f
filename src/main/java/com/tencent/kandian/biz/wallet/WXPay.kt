/*
 * Sends WeChat login-code and payment requests through one shared IWXAPI, which is created and
 * registered when the object first loads, and passes the responses back to registered callbacks. A
 * caller registers a callback through getAuthCode or pay. The WeChat response is then fed back
 * through handleAuthResp or handlePayResp, which map it to a code and notify every callback
 * registered at that moment. Callbacks stay in the list until they are removed or cleared, so
 * later responses reach them too.
 */
package com.tencent.kandian.biz.wallet

import android.text.TextUtils
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

object WXPay {
    private val TAG = "WXAuthManager"

    /**
     * Assigned in registerApp, which the init block runs, so it is set before any public method
     * uses it.
     */
    private lateinit var api: IWXAPI
    /**
     * Holds the result of the last registerApp call; sendAuth and pay register again while it is
     * false.
     */
    private var registerSuccess = false
    const val WX_STATE_CODE = "kandian_wallet_code"

    /**
     * Auth and pay share this list, and dispatching never removes entries from it.
     */
    private val wxResultCallbacks: MutableList<WXResultCallback> = ArrayList()

    init {
        registerApp()
    }

    private fun dispatchCodeResult(errCode: Int, code: String) {
        // Iterates over a copy so a callback can remove itself during dispatch without breaking
        // the loop.
        wxResultCallbacks.toList().forEach {
            it.onGetWXAuthCode(errCode, code)
        }
    }

    private fun dispatchPayResult(errCode: Int, errStr: String) {
        wxResultCallbacks.toList().forEach {
            it.onPayResult(errCode, errStr)
        }
    }

    private fun registerApp() {
        api = WXAPIFactory.createWXAPI(KanDianApplication.runtime.appContext, "YOUR_WX_APP_ID")
        registerSuccess = api.registerApp("YOUR_WX_APP_ID")
        QLog.i(TAG, "wx app register success? $registerSuccess")

    }

    /**
     * If WeChat is not installed, only a toast is shown, no request is sent and no result ever
     * reaches the callbacks.
     */
    private fun sendAuth(state: String) {
        if (!api.isWXAppInstalled) {
            R.string.install_wechat_app_before.showToast()
            return
        }

        if (!registerSuccess) registerApp()

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat echoes this state back, and handleAuthResp rejects any response whose state
        // differs.
        req.state = state
        api.sendReq(req)
    }

    fun addWXResultCallback(callback: WXResultCallback) {
        this.wxResultCallbacks.add(callback)
    }

    fun removeWXResultCallback(callback: WXResultCallback) {
        this.wxResultCallbacks.remove(callback)
    }

    fun clearWXResultCallbacks() {
        this.wxResultCallbacks.clear()
    }

    /**
     * The callback is added before the install check, so it stays registered even when nothing is
     * sent.
     */
    fun getAuthCode(callback: WXResultCallback) {
        addWXResultCallback(callback)
        sendAuth(WX_STATE_CODE)
    }

    fun handleAuthResp(resp: SendAuth.Resp?) {
        // A null response, a null state or any other state value all produce -3 with an empty
        // code.
        if (resp?.state == null || WX_STATE_CODE != resp.state) {
            dispatchCodeResult(-3, "")
            return
        }

        // 0 passes the code through and -2 means the user cancelled; any other value, for example
        // -4, is reported as -1.
        when (resp.errCode) {
            0 -> {
                QLog.d(TAG, "auth success")
                dispatchCodeResult(0, resp.code)
            }
            -2 -> {
                QLog.eWithReport(TAG, "wx auth fail. reason: canceled by user")
                dispatchCodeResult(-2, "")
            }
            else -> dispatchCodeResult(-1, "")
        }
    }

    /**
     * Unlike auth, the WeChat errCode is passed through unchanged; only a null response is mapped,
     * to -3 with "send failed".
     */
    fun handlePayResp(resp: BaseResp?) {
        if (resp == null) {
            dispatchPayResult(-3, "send failed")
            return
        }

        val errCode = resp.errCode
        val errStr = resp.errStr ?: ""
        dispatchPayResult(errCode, errStr)
    }

    /**
     * Checks the five fields in order, and a missing key reads as "". The first empty field is
     * logged and the method returns before the callback is added, so the caller receives no
     * result.
     */
    fun pay(data: JSONObject, callback: WXResultCallback) {
        val partnerId = data.optString("partnerId", "")
        if (TextUtils.isEmpty(partnerId)) {
            QLog.eWithReport(TAG, "partnerId cannot be empty")
            return
        }

        val prepayId = data.optString("prepayId", "")
        if (TextUtils.isEmpty(prepayId)) {
            QLog.eWithReport(TAG, "prepayId cannot be empty")
            return
        }

        val nonceStr = data.optString("noncestr", "")
        if (TextUtils.isEmpty(nonceStr)) {
            QLog.eWithReport(TAG, "noncestr cannot be empty")
            return
        }

        val timeStamp = data.optString("timestamp", "")
        if (TextUtils.isEmpty(timeStamp)) {
            QLog.eWithReport(TAG, "timestamp cannot be empty")
            return
        }

        val sign = data.optString("sign", "")
        if (TextUtils.isEmpty(sign)) {
            QLog.eWithReport(TAG, "sign cannot be empty")
            return
        }

        if (!api.isWXAppInstalled) {
            R.string.install_wechat_app_before.showToast()
            return
        }

        if (!registerSuccess) registerApp()
        // The callback is registered only after every check has passed.
        addWXResultCallback(callback)

        val payReq: PayReq = PayReq()
        payReq.appId = "YOUR_WX_APP_ID"
        payReq.partnerId = partnerId
        payReq.prepayId = prepayId
        payReq.packageValue = "Sign=WXPay"
        payReq.nonceStr = nonceStr
        payReq.timeStamp = timeStamp
        payReq.sign = sign

        api.sendReq(payReq)
    }
}
