/*
 * Handles an H5 request to accept an auction prize. It reads callbackId, prizeType and a
 * URL-decoded orderID, asks PointTaskManager to accept the prize, and answers JavaScript with the
 * reply's result code.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.pointtask.PointTaskManager
import com.tencent.rijvideo.biz.pointtask.ui.AuctionPrizeHelper
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ToastUtil
import java.net.URLDecoder

/**
 * 积分H5调用接口-点拍卖领奖品
 */
internal class RequestAcceptAuctionPrizeHandler(private val plugin: IntegralWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override operator fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        // A missing or non-numeric prizeType becomes 0, so it takes the request path.
        val prizeType = argMap["prizeType"]?.toIntOrNull() ?: 0
        val orderId = argMap["orderID"]?.let { URLDecoder.decode(it) } ?: ""

        // 只处理 prizeType 为 0 的请求
        if (prizeType == 0)
        VideoApplication.getInstance().getManager(PointTaskManager::class.java).requestAcceptAuctionPrize(orderId) { isSuccess, errMsg, data ->
            if(isSuccess && data != null && data.retCode == 0 && data.retMsg == "ok"){
                plugin.mFragment?.getBaseActivity()?.run {
                    AuctionPrizeHelper.onPrizeAccepted(this, data) { }
                }
            } else {
                ToastUtil.show("领取失败")
                Logger.e("IntegralWebViewPlugin", "errormsg: $errMsg data.retCode: ${data?.retCode} data.retMsg: ${data?.retMsg}")
            }
            // Runs after either branch; with null data the code is 12345 and the message is the
            // text "null".
            callbackId?.let { plugin.mFragment?.callJs(it, plugin.getCallbackResult(data?.retCode ?: 12345, "${data?.retMsg}").toString()) }
        }

        // Returns true even when prizeType is not 0, when no request is made and no callback is
        // sent.
        return true
    }
}
