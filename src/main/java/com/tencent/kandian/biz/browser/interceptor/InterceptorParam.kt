/*
 * Bundles the WebView and URL that are passed to each interceptor's intercept call.
 */
package com.tencent.kandian.biz.browser.interceptor

import com.tencent.smtt.sdk.WebView

data class InterceptorParam(
        val webView: WebView,
        val url : String
)
