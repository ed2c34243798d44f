/*
 * Routes a web view's navigation and resource loads. Blank URLs are blocked, and jsbridge URLs
 * sent over http(s) are rewritten to the jsbridge scheme. The rewritten URL is offered first to
 * the view's plugin engine and then to a fixed chain of interceptors. Resource requests are
 * answered from ViolaWebOfflinePlugin when it has a response, and SSL errors are always cancelled.
 */
package com.tencent.kandian.biz.browser.app

import com.tencent.kandian.biz.browser.inter.IWebPluginEngineOwner
import com.tencent.kandian.biz.browser.interceptor.IBrowserInterceptor
import com.tencent.kandian.biz.browser.interceptor.InterceptorParam
import com.tencent.kandian.biz.browser.interceptor.JumpQQGroupBrowserInterceptor
import com.tencent.kandian.biz.browser.interceptor.LinkClickInterceptor
import com.tencent.kandian.biz.viola.components.webview.ViolaWebOfflinePlugin
import com.tencent.kandian.log.QLog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class BaseWebViewClient : WebViewClient() {


    private var interceptors: MutableList<IBrowserInterceptor> = mutableListOf()
    lateinit var webView: WebView

    /**
     * Order matters: JumpQQGroupBrowserInterceptor is asked before LinkClickInterceptor, and the
     * first one that returns true ends the chain.
     */
    init {
        interceptors.add(JumpQQGroupBrowserInterceptor)
        interceptors.add(LinkClickInterceptor)
    }

    /**
     * 判断url是否是空白地址
     */
    private fun isBlankUrl(url: String?): Boolean {
        return url == null || url.isEmpty() || url == "about:blank" || url == "about:blank;"
    }

    /**
     * 将 http(s)://jsbridge/ 前缀替换为 jsbridge://
     */
    private fun replaceUrl(url: String): String {
        return when {
            url.startsWith("http://jsbridge/") -> url.replace("http://jsbridge/", "jsbridge://")
            url.startsWith("https://jsbridge/") -> url.replace("https://jsbridge/", "jsbridge://")
            else -> url
        }
    }

    fun init(webView: WebView) {
        this.webView = webView
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        QLog.i(TAG, "onReceivedError:$errorCode, desc=$description, url=$failingUrl")
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val url = view.url
        QLog.i(TAG, "onReceivedSslError:url=$url")
        // Cancelling stops the page from loading on any certificate error.
        handler.cancel()
    }

    override fun shouldInterceptRequest(webview: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        // A null result lets the WebView fetch the resource from the network itself.
        return ViolaWebOfflinePlugin.getOfflineResource(url)
    }

    override fun shouldOverrideUrlLoading(webview: WebView, originUrl: String?): Boolean {
        if (isBlankUrl(originUrl)) {
            QLog.i(TAG, "#shouldOverrideUrlLoading fail , url=$originUrl")
            // Returning true tells the WebView not to load the blank URL.
            return true
        }
        // originUrl is non-null here because isBlankUrl returns true for null.
        val url = replaceUrl(originUrl!!)
        var shouldOverrideUrlRequest = false
        if (webview is IWebPluginEngineOwner) {
            shouldOverrideUrlRequest = webview.webViewPluginEngine.shouldOverrideUrlRequest(url)
        }

        if (shouldOverrideUrlRequest) return shouldOverrideUrlRequest

        // This uses the webView set by init, not the webview argument, so it throws if init has
        // not run.
        val param = InterceptorParam(webView, url)
        interceptors.forEach {
            val intercept = it.intercept(param)
            if (intercept) {
                return true
            }
        }
        // Returning false lets the WebView load the URL normally.
        return false
    }

    companion object {
        private const val TAG = "BaseWebViewClient"
    }

}
