package com.tencent.okweb.webview;

import android.content.Context;
import android.content.MutableContextWrapper;

/**
 * The creator used when the host configures none: a plain web view with the default client, on a context that a page
 * can later point at its activity.
 */
public class DefaultWebViewCreator implements IWebViewCreator {
    @Override
    public BaseWebView createWebView(Context context) {
        return new BaseWebView(new MutableContextWrapper(context)) {
            @Override
            public BaseWebViewClient createOkWebClient() {
                return null;
            }
        };
    }
}
