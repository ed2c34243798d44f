/*
 * Stores the WebView this client serves; call init before reading webView, or the lateinit access
 * throws.
 */
package com.tencent.kandian.biz.browser.app

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

open class BaseWebChromeClient : WebChromeClient() {

    lateinit var webView: WebView

    fun init(webView: WebView) {
        this.webView = webView
    }

}
