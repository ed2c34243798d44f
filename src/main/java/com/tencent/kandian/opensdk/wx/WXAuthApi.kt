/*
 * Runs a WeChat login through the WeChat open SDK and reports the result to a callback that the
 * app supplies. init must be called first, because it creates the IWXAPI that startAuth uses to
 * send a SendAuth request with state "sweetvideo". The response must then be passed to
 * handleAuthResp. That method checks the state and maps the error code to onSuccess, onCancel or
 * onError on the current wxAuthCallBack.
 */
package com.tencent.kandian.opensdk.wx

import android.content.Context

import com.tencent.kandian.opensdk.OpenSdkLog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXAuthApi {

    private const val TAG = "login_WXLoginApi"

    private lateinit var wxApi: IWXAPI

    var wxAuthCallBack: IOpenSdkWXAuthCallBack? = null

    /**
     * Set by init. While it is false, each startAuth call retries registration, and the request is
     * still sent even if the retry fails.
     */
    private var registerSuccess = false

    fun handleAuthResp(authResp: SendAuth.Resp?) {
        if (authResp == null) {
            wxAuthCallBack?.onError(880101, "authResp = null")
            return
        }

        val state = authResp.state
        // The check also rejects a null state, before errCode is looked at.
        if ("sweetvideo" != state) {
            wxAuthCallBack?.onError(880101, "auth state error, state=${state}")
            return
        }

        when (authResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                wxAuthCallBack?.onSuccess(
                    WXAuthInfo(
                        authResp.code,
                        authResp.lang,
                        authResp.country
                    )
                )
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                wxAuthCallBack?.onCancel()
            }
            else -> {
                wxAuthCallBack?.onError(authResp.errCode, authResp.errStr)
            }
        }
    }

    fun init(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        registerSuccess = wxApi.registerApp("YOUR_WX_APP_ID")

        if (!registerSuccess) {
            OpenSdkLog.e(TAG, "init, registerApp failed")
        }
    }

    fun startAuth() {
        if (!registerSuccess) {
            registerSuccess = wxApi.registerApp("YOUR_WX_APP_ID")
            if (!registerSuccess) {
                OpenSdkLog.e(TAG, "openLogin, registerApp failed again")
            }
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "sweetvideo"

        if (!wxApi.sendReq(req)) {
            OpenSdkLog.e(TAG, "openLogin, result = false")
        }
    }
}
