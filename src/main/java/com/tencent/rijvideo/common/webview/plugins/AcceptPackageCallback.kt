/*
 * Finishes a package claim by building a result for the web page, with code 0 for success and -1
 * for failure. It either shows PackageFragment first, with the package type and coins, and reports
 * once it closes, or reports at once. Reporting means calling the page's JS callback, if one was
 * given, and posting a PushTaskEvent.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.os.Bundle
import com.tencent.rijvideo.feature.integral.PackageService
import com.tencent.rijvideo.feature.integral.ui.PackageFragment
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.webview.WebViewFragment

class AcceptPackageCallback(
	private val plugins: IntegralWebViewPlugin,
	private val fragment: WebViewFragment,
	private val acceptType: Int,
	private val callback: String?
) : Function5<Boolean, String?, Int, Long, Long, Unit> {

	override fun invoke(isSuccess: Boolean, errMsg: String?, packageType: Int, rewardCoin: Long, watchVideoCoin: Long) {
		val result = plugins.getCallbackResult(if (isSuccess) 0 else -1, errMsg ?: "")
		// Only a successful claim with acceptType 1 shows the fragment; a failed claim always
		// reports immediately.
		if (isSuccess && acceptType == 1) {
			// 领取成功且 acceptType 为 1 时，打开 PackageFragment，关闭后再回调 H5
			val packageFragment = PackageFragment()
			packageFragment.arguments = Bundle().apply {
				putInt("ARG_KEY_TYPE", packageType)
				putLong("ARG_KEY_REWARD_COIN", rewardCoin)
				putLong("ARG_KEY_WATCH_VIDEO_COIN", watchVideoCoin)
			}
			packageFragment.setOnFinishCallback {
				if (callback != null) {
					plugins.mFragment?.callJs(callback, result.toString())
				}
				EventBus.getInstance().post(PackageService.PushTaskEvent(isSuccess, errMsg ?: ""))
			}

			// With no activity the fragment never opens, so neither the callback nor the event
			// fires.
			fragment.getBaseActivity()?.startFragment(packageFragment)
		} else {
			// 直接回调 H5
			if (callback != null) {
				plugins.mFragment?.callJs(callback, result.toString())
			}

			EventBus.getInstance().post(PackageService.PushTaskEvent(isSuccess, errMsg ?: ""))
		}
	}
}
