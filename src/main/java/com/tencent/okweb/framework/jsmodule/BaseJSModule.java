package com.tencent.okweb.framework.jsmodule;

import android.app.Activity;

import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;
import com.tencent.okweb.framework.core.client.BaseWebClient;

/**
 * A JS module of a page (the web component's "app", "ui", "media"… modules): the page calls its
 * methods by the module's name through the JS module provider; it reaches the page through its web
 * client, the client's adapter and the page's activity. A module made without its client (a page's
 * own module handed to a dialog) is given it when registered.
 */
public abstract class BaseJSModule {
    protected BaseWebClient mWebClient;
    protected BaseWebAdapter mWebAdapter;
    protected Activity mActivity;

    public BaseJSModule() {
    }

    public BaseJSModule(BaseWebClient webClient) {
        setBaseWebClient(webClient);
    }

    public void setBaseWebClient(BaseWebClient webClient) {
        mWebClient = webClient;
        mWebAdapter = webClient != null ? webClient.getWebAdapter() : null;
        mActivity = webClient != null && webClient.getParentProxy() != null
                ? webClient.getParentProxy().getParentActivity() : null;
    }

    public abstract String getName();

    public abstract void onJsCreate();

    public abstract void onJsDestroy();
}
