package com.tencent.okweb.webview.binding;

import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.webview.BaseWebView;

public interface IWebViewBindingProxy {
    IWebRefreshParent createRefreshLayout();
    void initWebViewExtra(BaseWebView webView);
}
