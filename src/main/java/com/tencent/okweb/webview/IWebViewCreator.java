package com.tencent.okweb.webview;

import android.content.Context;

/**
 * Makes the web views of the pool (OkWebConfiguration.setWebViewCreator).
 */
public interface IWebViewCreator {
    BaseWebView createWebView(Context context);
}
