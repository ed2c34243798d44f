package com.tencent.okweb.framework.core.client;

import com.tencent.okweb.framework.core.ui.IWebParentProxy;

/**
 * The builder of a page whose WebView is prepared ahead (OkWebManager.withPreloadWebClient).
 */
public class PreloadWebBuilder {
    private final String mUrl;
    private final IWebParentProxy mWebParent;

    private PreloadWebBuilder(String url, IWebParentProxy webParent) {
        mUrl = url;
        mWebParent = webParent;
    }

    public static PreloadWebBuilder with(String url, IWebParentProxy webParent) {
        return new PreloadWebBuilder(url, webParent);
    }
}
