package com.tencent.kandian.biz.browser.extension

import com.tencent.kandian.biz.browser.view.KdWebView

/**
 * The web view's client extension that WebViewManager hands to the X5 core, when the page runs on one, for the
 * core's download requests. With the system web core (no X5 extension) it is never made.
 */
class DownloadQQBrowserExtension(val webView: KdWebView)
