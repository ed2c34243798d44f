package com.tencent.okweb.webview.adapter;

import android.view.View;

import com.tencent.okweb.framework.widget.IWebInstance;
import com.tencent.okweb.webview.BaseWebView;

/**
 * The web instance of a WebView page: its BaseWebView.
 */
public class WebViewInstance implements IWebInstance {
    private final BaseWebView mWebView;

    public WebViewInstance(BaseWebView webView) {
        mWebView = webView;
    }

    @Override
    public View getView() {
        return mWebView;
    }
}
