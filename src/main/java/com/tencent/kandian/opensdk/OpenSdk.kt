/*
 * Drives QQ and WX login. init installs the optional logger and initializes both auth APIs. Each
 * auth call stores a one-shot wrapper in that API's shared callback field and then starts the
 * flow, and onActivityResult hands QQ results on. The wrapper passes the outcome to the caller's
 * callback, which may be null, and then clears the field. A second auth started before the first
 * ends replaces the earlier wrapper, so only the latest caller hears back.
 */
package com.tencent.kandian.opensdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.tencent.kandian.opensdk.qq.IOpenSdkQQAuthCallBack
import com.tencent.kandian.opensdk.qq.QQAuthApi
import com.tencent.kandian.opensdk.qq.QQAuthInfo
import com.tencent.kandian.opensdk.wx.IOpenSdkWXAuthCallBack
import com.tencent.kandian.opensdk.wx.WXAuthApi
import com.tencent.kandian.opensdk.wx.WXAuthInfo

object OpenSdk {

    fun authQQ(activity: Activity, callBack: IOpenSdkQQAuthCallBack? = null) {
        QQAuthApi.qqAuthCallBack = object : IOpenSdkQQAuthCallBack {
            override fun onSuccess(qqAuthInfo: QQAuthInfo) {
                callBack?.onSuccess(qqAuthInfo)
                // The field is cleared after the result is passed on, so this caller is not held
                // or called again.
                QQAuthApi.qqAuthCallBack = null
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                callBack?.onError(errorCode, errorMessage)
                QQAuthApi.qqAuthCallBack = null
            }

            override fun onCancel() {
                callBack?.onCancel()
                QQAuthApi.qqAuthCallBack = null
            }
        }
        QQAuthApi.openLogin(activity)
    }

    fun authWX(callBack: IOpenSdkWXAuthCallBack? = null) {
        WXAuthApi.wxAuthCallBack = object : IOpenSdkWXAuthCallBack {
            override fun onSuccess(wxAuthInfo: WXAuthInfo) {
                callBack?.onSuccess(wxAuthInfo)
                WXAuthApi.wxAuthCallBack = null
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                callBack?.onError(errorCode, errorMessage)
                WXAuthApi.wxAuthCallBack = null
            }

            override fun onCancel() {
                callBack?.onCancel()
                WXAuthApi.wxAuthCallBack = null
            }
        }
        WXAuthApi.startAuth()
    }

    fun init(application: Application, openSdkLog: IOpenSdkLog? = null) {

        // A null logger leaves any logger set earlier in place.
        openSdkLog?.let {
            OpenSdkLog.init(it)
        }

        QQAuthApi.init(application)
        WXAuthApi.init(application)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these request codes reach QQAuthApi; any other result is ignored.
        if (requestCode == 10103
            || requestCode == 10104
            || requestCode == 11101
            || requestCode == 11103
        ) {
            QQAuthApi.onActivityResult(data)
        }
    }
}
