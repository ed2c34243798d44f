package com.tencent.okweb.webview.binding;

import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.webview.BaseWebView;

/**
 * The binding proxy used when the host gives none: no pull-to-refresh layout, nothing added to the WebView.
 */
public class DefaultWebViewHelper implements IWebViewBindingProxy {
    @Override
    public IWebRefreshParent createRefreshLayout() {
        return null;
    }

    @Override
    public void initWebViewExtra(BaseWebView webView) {
    }
}
