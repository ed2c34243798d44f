package com.tencent.okweb.webview.strategy;

import com.tencent.okweb.webview.BaseWebView;

/**
 * A WebView of the pool, and whether a url was loaded into it.
 */
public class WebViewBean {
    public BaseWebView webView;
    public boolean hasLoadUrl;
}
