/*
 * Forwards web page actions to a host-supplied LiveEventInterface, handing it an ExternalResult
 * built from the page's callback name and the client's JS sender so the host can reply later.
 */
package com.tencent.ilivesdk.webcomponent.js;

import com.tencent.falco.base.libapi.hostproxy.LiveEventInterface;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.ExternalJSModule;

import java.util.Map;

/**
 * 把网页的调用转交给宿主的事件接口
 */
public class ExternalJavascriptInterface extends ExternalJSModule {
    private LiveEventInterface mSdkEventInterface;
    private BaseWebClient mWebClient;

    public ExternalJavascriptInterface(BaseWebClient manager) {
        super(manager);
        mWebClient = manager;
    }

    public void setSdkEventInterface(LiveEventInterface eventInterface) {
        mSdkEventInterface = eventInterface;
    }

    @Override
    public void transferWebViewAction(String action, Map<String, String> data) {
        // A null or empty data map drops the action; with no host interface set, the result object
        // is built but not used.
        if (data != null && !data.isEmpty()) {
            ExternalResult result = new ExternalResult(data.get("callback"), mWebClient.getJsSender());
            if (mSdkEventInterface != null) {
                mSdkEventInterface.onTransferWebViewAction(action, result, data);
            }
        }
    }

}
