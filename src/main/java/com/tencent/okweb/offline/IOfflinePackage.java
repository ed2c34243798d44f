package com.tencent.okweb.offline;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * The offline package of one web view, made by the injected IOffline: it loads a URL from the package when it holds
 * the page, and answers the page's requests from it.
 */
public interface IOfflinePackage {
    void destroy();

    void reset();

    void loadUrl(String url);

    /** The package's file for this URL, or null to load it from the network. */
    WebResourceResponse interceptRequest(String url);
}
