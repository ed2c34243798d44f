package com.tencent.okweb.webview.strategy;

import com.tencent.okweb.webview.BaseWebView;

/**
 * A WebView of the pool, whether a url was loaded into it, and whether the H5 frame was loaded into it.
 */
public class WebViewBean {
    public BaseWebView webView;
    public boolean hasLoadUrl;
    public boolean isLoadHFrame;
}
