package com.tencent.okweb.webview;

public class IWebViewCreator {
    public Object createWebView(Application arg0) { return null; }  // WebViewPool.java:236
}
