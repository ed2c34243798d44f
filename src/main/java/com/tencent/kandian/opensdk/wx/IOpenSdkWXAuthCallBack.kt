/*
 * Receives the outcome of a WeChat login started through WXAuthApi: success, error or
 * cancellation.
 */
package com.tencent.kandian.opensdk.wx

interface IOpenSdkWXAuthCallBack {

    fun onSuccess(wxAuthInfo: WXAuthInfo)

    fun onError(errorCode: Int, errorMessage: String?)

    fun onCancel()
}
