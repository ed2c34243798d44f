package com.tencent.kandian.base.share

/**
 * 分享结果回调接口
 */
interface IShareResultCallback {
    /**
     * 分享成功回调
     */
    fun onSuccess() {}

    /**
     * 取消分享回调
     */
    fun onCancel() {}

    /**
     * 分享错误回调
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述语句
     */
    fun onError(errorCode: Int, errorMessage: String?) {}
}
