/*
 * Receives the end result of a QQ login started through QQAuthApi: success with QQAuthInfo, an
 * error, or cancellation.
 */
package com.tencent.kandian.opensdk.qq

interface IOpenSdkQQAuthCallBack {

    fun onSuccess(qqAuthInfo: QQAuthInfo)

    fun onError(errorCode: Int, errorMessage: String?)

    fun onCancel()
}
