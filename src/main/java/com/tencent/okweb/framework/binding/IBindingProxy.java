package com.tencent.okweb.framework.binding;

/**
 * What the host adds to a binding (for a WebView binding: IWebViewBindingProxy).
 */
public interface IBindingProxy {
}
