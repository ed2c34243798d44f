package com.tencent.okweb.framework.core.adapter;

/**
 * Creates the adapter of a page (OkWebConfiguration.setAdapterFactory); without one a page gets a WebView adapter.
 */
public interface IFactory {
    BaseWebAdapter createAdapter(String url);
}
