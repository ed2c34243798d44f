package com.tencent.raftlog.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tencent.raftlog.sdk.RFLHelper

class WebViewWrapper (var context: Context, var cmd: Int, var webCallback: WebViewCallback?) {
    var webView: WebView? = null

    /**
     * webView is assigned only here; shouldOverrideUrlLoading checks it for null before acting on
     * any URL.
     */
    init {
        webView = createWebView()
    }

    fun createWebView(): WebView? {
        var ret = WebView(context)

        // Drops these named JavaScript interfaces so a loaded page cannot call objects registered
        // under them.
        ret.removeJavascriptInterface("searchBoxJavaBridge_")
        ret.removeJavascriptInterface("accessibility")
        ret.removeJavascriptInterface("accessibilityTraversal")

        ret.overScrollMode = View.OVER_SCROLL_NEVER
        ret.webViewClient = WebViewClientImpl()
        ret.webChromeClient = ChromeClientImpl()

        ret.settings.apply {

            savePassword = false
            saveFormData = false
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true

            // The injected scripts need JavaScript enabled and DOM storage on, or localStorage
            // cannot be read or cleared.
            setJavaScriptEnabled(true)
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            setAllowContentAccess(true)

            setDatabaseEnabled(true)
            setDomStorageEnabled(true)
            setAppCacheEnabled(true)
        }

        ret.removeJavascriptInterface("searchBoxJavaBridge_")

        return  ret
    }

    open inner class WebViewClientImpl : WebViewClient() {
        var hasLoadJs = false

        /**
         * Returning true cancels the WebView's own handling for every URL. Ordinary links are
         * reloaded by hand through loadUrl, while debugplatformapi URLs go to parseJs and never
         * navigate.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, overrideUrl: String?): Boolean {
            if (webView!=null && overrideUrl != null) {
                if (overrideUrl.startsWith("debugplatformapi")) {
                    parseJs(overrideUrl)
                } else {
                    view?.loadUrl(overrideUrl)
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Only the first onPageFinished injects a script; pages loaded later by following
            // links get nothing.
            if (!hasLoadJs) {
                var jscmd:String = ""
                // For any cmd other than the two constants, jscmd stays empty and only
                // "javascript:" is loaded.
                when (cmd) {
                    CMD_GET_LOCAL_STORAGE -> {
                        jscmd = "try{ var result = new Array();\n" +
                                "      for(var i = 0; i < localStorage.length;i++){\n" +
                                "            var key = localStorage.key(i);\n" +
                                "            var value = localStorage.getItem(key);\n" +
                                "            var item = {};\n" +
                                "            item['key'] = key;\n" +
                                "            item['value'] = value;\n" +
                                "            result[i] = item;\n" +
                                "       }}catch(err){console.log(err.message)}\n" +
                                "       var str = JSON.stringify(result);\n" +
                                "       window.location.href = 'debugplatformapi://getLocalStorage?p=' + str;"
                    }
                    CMD_REMOVE_LOCAL_STORAGE -> {
                        // Reports through a clearStorage URL, which parseJs does not match, so
                        // this cmd's callback always receives an empty string.
                        jscmd = "try{if(window.localStorage){localStorage.clear()}}catch(err){console.log(err.message)};\n" +
                                "                    window.location.href = 'debugplatformapi://clearStorage?p=true';"
                    }
                }

                RFLHelper.d(TAG, "onPageFinished start loadJs, cmd = " + cmd)
                // Runs the script 3000 ms after the page finishes, posted to the main looper, the
                // thread that WebView calls are made on.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        view?.loadUrl("javascript:" + jscmd)
                    }
                }, 3000)
                hasLoadJs = true
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            RFLHelper.e(TAG, "onReceivedError, error = " + description + ", url = " + failingUrl)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            RFLHelper.e(TAG, "onReceivedHttpError, url = ")
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            RFLHelper.e(TAG, "onReceivedSslError, error = " + error)

            // cancel() refuses the connection on any SSL error instead of proceeding.
            handler.cancel()
        }

        /**
         * Only a getLocalStorage URL under one of the two known cmds delivers a payload; every
         * other URL, including clearStorage, ends in callback(cmd, "").
         */
        fun parseJs(js: String) {
            val uri = Uri.parse(js)
            var data:String = js

            if (uri.scheme == "debugplatformapi" && (cmd == CMD_GET_LOCAL_STORAGE || cmd == CMD_REMOVE_LOCAL_STORAGE)) {
                if (js.startsWith("debugplatformapi://getLocalStorage?p=")) {
                    data = js.substring(37)
                    if (webCallback != null)
                        webCallback!!.callback(cmd, data)
                    return
                }
            }

            webCallback?.callback(cmd, "")
        }
    }

    open inner class ChromeClientImpl : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {

            // Page console output goes to the error log, including the err.message that the
            // injected scripts log in their catch blocks.
            RFLHelper.e(TAG, "onConsoleMessage, msg = " + consoleMessage?.message())
            return super.onConsoleMessage(consoleMessage)
        }
    }

    companion object {
        const val TAG = "raftlog_WebViewWrapper"
        /**
         * These values select which script onPageFinished injects and gate the payload check in
         * parseJs.
         */
        const val CMD_GET_LOCAL_STORAGE = 1
        const val CMD_REMOVE_LOCAL_STORAGE = 2
    }

    // 回调函数
    interface WebViewCallback {
        /**
         * cmd echoes the wrapper's cmd; resultStr is JSON text for a getLocalStorage result and ""
         * in every other case.
         */
        fun callback(cmd: Int, resultStr: String?)
    }
}
