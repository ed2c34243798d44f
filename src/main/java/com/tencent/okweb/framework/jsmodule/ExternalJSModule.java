package com.tencent.okweb.framework.jsmodule;

import com.tencent.okweb.framework.core.client.BaseWebClient;

import java.util.Map;

/**
 * The page's "external" module: every function the page calls on it is handed on as an action with
 * its parameters (transferWebViewAction), for the host to answer.
 */
public abstract class ExternalJSModule extends BaseJSModule {

    public ExternalJSModule(BaseWebClient webClient) {
        super(webClient);
    }

    public abstract void transferWebViewAction(String action, Map<String, String> data);

    @Override
    public String getName() {
        return "external";
    }

    @Override
    public void onJsCreate() {
    }

    @Override
    public void onJsDestroy() {
    }
}
