/*
 * Starts a package claim requested by the web page and hands the requesting fragment to
 * AcceptPackageCallback.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.feature.integral.PackageService
import com.tencent.rijvideo.biz.main.home.HomeFragment
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.webview.WebViewFragment

class AcceptPackageHandler(private val plugins: IntegralWebViewPlugin,
													 private val fragment: WebViewFragment): Function1<HashMap<String, String>, Boolean> {
	override fun invoke(argMap: HashMap<String, String>): Boolean {
		val callback = argMap["callbackId"]
		// A missing or non-numeric acceptType defaults to 1, which shows PackageFragment after a
		// successful claim.
		val acceptType = argMap["acceptType"]?.toIntOrNull() ?: 1
		// 获取当前 fragment是否是主页
		if (fragment is HomeFragment) {
			// Outside HomeFragment no request is made and the page gets no callback, yet true is
			// still returned.
			VideoApplication.getInstance().getManager(PackageService::class.java)
				.acceptPackage(acceptType, AcceptPackageCallback(plugins, fragment, acceptType, callback))
		}
		return true
	}
}
