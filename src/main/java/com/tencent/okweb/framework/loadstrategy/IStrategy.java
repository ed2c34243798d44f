package com.tencent.okweb.framework.loadstrategy;

/**
 * A way of getting and loading a web instance, as a binding sees it (WebViewBinding takes it and
 * asks a WebViewStrategy for its WebView).
 */
public interface IStrategy {
}
