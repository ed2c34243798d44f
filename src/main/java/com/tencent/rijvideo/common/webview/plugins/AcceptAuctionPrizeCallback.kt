/*
 * Handles the service's reply to an auction prize claim. A fully successful reply opens the prize
 * dialog through AuctionPrizeHelper. Anything else shows a failure toast and logs the details. In
 * both cases the page's JS callback, if one was given, receives the result.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.feature.integral.ui.AuctionPrizeHelper
import com.tencent.rijvideo.proto.AuctionProto
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ToastUtil

class AcceptAuctionPrizeCallback(private val plugins: IntegralWebViewPlugin, private val callback: String?): Function3<Boolean, String?, AuctionProto.AcceptAuctionPrizeRsp?, Unit> {
	override fun invoke(isSuccess: Boolean, errMsg: String?, data: AuctionProto.AcceptAuctionPrizeRsp?) {
		// Success requires all four checks, and retMsg must equal "ok" exactly.
		if (isSuccess && data != null && data.retCode == 0 && data.retMsg == "ok") {
			plugins.mFragment?.getBaseActivity()?.let {
				AuctionPrizeHelper.show(it, data, AcceptAuctionPrizeResultCallback)
			}
		} else {
			ToastUtil.show("领取失败")
			Logger.e("IntegralWebViewPlugin", "errormsg: $errMsg data.retCode: ${data?.retCode} data.retMsg: ${data?.retMsg}")
		}
		// 调回 H5
		if (callback != null) {
			// When data is null, the page gets the fallback code and the text "null".
			plugins.mFragment?.callJs(callback,
				plugins.getCallbackResult(data?.retCode ?: 12345, data?.retMsg.toString()).toString())
		}
	}
}
