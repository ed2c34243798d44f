/*
 * Declares one method that receives an IShareResultCallback, which may be null.
 */
package com.tencent.kandian.base.share

/**
 * 分享结果接口api
 */
interface IShareResultApi {
    fun setCallBack(callBack: IShareResultCallback?)
}
