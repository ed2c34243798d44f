package com.tencent.okweb.framework.jsmodule;

import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.core.client.BaseWebClient;

/**
 * A JS module of a page (the web component's "app", "ui", "media"… modules): the page calls its
 * methods by the module's name through the JS module provider; it reaches the page through its web
 * client and the client's adapter.
 */
public abstract class BaseJSModule {
    protected BaseWebClient mWebClient;
    protected BaseWebAdapter mWebAdapter;

    public BaseJSModule(BaseWebClient webClient) {
        setBaseWebClient(webClient);
    }

    public void setBaseWebClient(BaseWebClient webClient) {
        mWebClient = webClient;
        mWebAdapter = webClient != null ? webClient.getWebAdapter() : null;
    }

    public abstract String getName();

    public abstract void onJsCreate();

    public abstract void onJsDestroy();
}
