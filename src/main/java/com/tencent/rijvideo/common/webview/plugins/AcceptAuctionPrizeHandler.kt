/*
 * Turns a prize-claim bridge call from the web page into a PackageService request, with
 * AcceptAuctionPrizeCallback handling the reply.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.feature.integral.PackageService
import com.tencent.rijvideo.common.VideoApplication
import java.net.URLDecoder

class AcceptAuctionPrizeHandler(private val plugins: IntegralWebViewPlugin): Function1<HashMap<String, String>, Boolean> {
	override fun invoke(argMap: HashMap<String, String>): Boolean {
		val callback = argMap["callbackId"]
		// A missing or non-numeric prizeType counts as 0, so the claim still goes ahead; other
		// values do nothing.
		val prizeType = argMap["prizeType"]?.toIntOrNull() ?: 0
		val orderId = argMap["orderID"]?.let { URLDecoder.decode(it) } ?: ""
		when (prizeType) {
			0 -> {
				VideoApplication.getInstance().getManager(PackageService::class.java).acceptAuctionPrize(orderId,
							AcceptAuctionPrizeCallback(plugins, callback))
			}
		}
		return true
	}
}
