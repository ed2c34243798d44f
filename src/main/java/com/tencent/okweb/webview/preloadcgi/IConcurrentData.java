package com.tencent.okweb.webview.preloadcgi;

import com.tencent.okweb.webview.BaseWebView;

/**
 * The page data fetched beside a page, as its WebView's JS interface "ConcurrentData" holds it.
 */
public interface IConcurrentData {
    void setPreLoadedData(BaseWebView webView, String value);
}
