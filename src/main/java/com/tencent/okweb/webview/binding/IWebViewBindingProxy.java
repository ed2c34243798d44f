/*
 * Host hook for a WebView binding: an optional refresh layout (null allowed, as the default helper
 * shows) and extra WebView setup.
 */
package com.tencent.okweb.webview.binding;

import com.tencent.okweb.framework.binding.IBindingProxy;
import com.tencent.okweb.framework.widget.IWebRefreshParent;
import com.tencent.okweb.webview.BaseWebView;

public interface IWebViewBindingProxy extends IBindingProxy {
    IWebRefreshParent createRefreshLayout();
    void initWebViewExtra(BaseWebView webView);
}
