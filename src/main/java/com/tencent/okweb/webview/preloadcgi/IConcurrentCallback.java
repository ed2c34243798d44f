package com.tencent.okweb.webview.preloadcgi;

/**
 * The answer of a page's data fetched beside the page (CGIRequest.fetchPageData): the JSON text, or an error code.
 */
public interface IConcurrentCallback {
    void onReceive(String value);

    void onError(int errCode);
}
