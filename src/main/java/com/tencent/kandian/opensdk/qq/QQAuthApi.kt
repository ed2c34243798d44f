/*
 * Connects the QQ SDK's login flow to a callback that the app supplies. init must run before
 * openLogin, because openLogin uses the stored application to create the Tencent instance.
 * openLogin then starts the login on a new thread, with this object as the listener. The host must
 * pass the login result Intent to onActivityResult, which forwards it to Tencent.handleResultData.
 * The SDK then calls onComplete, onError or onCancel here, and each one forwards to the current
 * qqAuthCallBack, or does nothing if it is null.
 */
package com.tencent.kandian.opensdk.qq

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.tencent.kandian.opensdk.OpenSdkLog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import kotlin.concurrent.thread

import org.json.JSONException
import org.json.JSONObject

object QQAuthApi : IUiListener {

    private const val TAG = "login_QQLoginApi"
    private lateinit var application: Application

    var qqAuthCallBack: IOpenSdkQQAuthCallBack? = null

    fun init(application: Application){
        this.application = application
    }

    fun onActivityResult(data: Intent?) {
        OpenSdkLog.d(TAG, "onActivityResult : $data")
        Tencent.handleResultData(data, this)
    }

    override fun onCancel() {
        OpenSdkLog.i(TAG, "cancel auth with QQ. ignore !")
        qqAuthCallBack?.onCancel()
    }

    /**
     * Succeeds only when arg is a JSONObject holding openid, access_token and a long expires_in. A
     * missing or wrongly typed key throws JSONException, which, like a non-JSON arg, is reported
     * as error 880101 with an empty message.
     */
    override fun onComplete(arg: Any) {
        if (arg is JSONObject) {
            try {
                val openId = arg.getString("openid")
                val token = arg.getString("access_token")
                val expireTime = arg.getLong("expires_in")
                OpenSdkLog.i(TAG, "openId : $openId")
                // The token is passed through OpenSdkLog.security with 20 as its second argument
                // before it is logged, while openId and expireTime are logged as they are.
                OpenSdkLog.i(TAG, "token : ${OpenSdkLog.security(token, 20)}")
                OpenSdkLog.i(TAG, "expiredTime : $expireTime")

                qqAuthCallBack?.onSuccess(QQAuthInfo(openId, token, expireTime))
            }catch (e: JSONException){
                OpenSdkLog.e(TAG, "error occurs when retrieve from object ${OpenSdkLog.security(arg.toString())}", e)
                qqAuthCallBack?.onError(880101, "")

            }
        }else{
            OpenSdkLog.e(TAG, "error occurs when retrieve from object ${OpenSdkLog.security(arg.toString())}")
            qqAuthCallBack?.onError(880101, "")
        }
    }

    /**
     * 拉起授权页面
     */
    fun openLogin(activity: Activity) {
        OpenSdkLog.d(TAG, "openLogin : $activity")
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", application)
        Tencent.setIsPermissionGranted(true)

        thread {
            tencent.login(activity, "all", this)
        }

    }

    override fun onError(uiError: UiError) {
        OpenSdkLog.e(
            TAG,
            "error occurs when auth with QQ, errorCode:${uiError.errorCode} errorMessage:${uiError.errorMessage} errorDetail:${uiError.errorDetail}"
        )

        qqAuthCallBack?.onError(uiError.errorCode, uiError.errorMessage)
    }

    /**
     * Warning codes are dropped here and never reach qqAuthCallBack.
     */
    override fun onWarning(code: Int) {
    }
}
