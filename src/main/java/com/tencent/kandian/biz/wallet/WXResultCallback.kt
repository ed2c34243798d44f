package com.tencent.kandian.biz.wallet

/**
 * Both methods go to every registered callback, so implementers ignore results they did not
 * request.
 */
interface WXResultCallback {
    /**
     * 拉起微信登录在 onGetWXAuthCode 回调
     * @param errCode 0: success, -1: fail, -2: cancel, -3: state error
     */
    fun onGetWXAuthCode(errCode: Int, code: String)

    /**
     * 拉起微信支付在 onPayResult 回调
     * @param errCode error code returned by WeChat, 0: success
     */
    fun onPayResult(errCode: Int, msg: String)
}
