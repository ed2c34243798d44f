/*
 * A singleton listener passed to AuctionPrizeHelper.show; invoke receives the result and does
 * nothing with it.
 */
package com.tencent.rijvideo.common.webview.plugins

object AcceptAuctionPrizeResultCallback: Function1<Any, Unit> {
	override fun invoke(result: Any) {
	}
}
