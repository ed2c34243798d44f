/*
 * Fetches the prefetch payload through the ICGILoader held by the "WebView" instance manager. It
 * reports to an IConcurrentCallback either the response serialised as a JSON string or an error
 * code. With no loader configured, it reports -1 immediately.
 */
package com.tencent.okweb.webview.preloadcgi;

import com.tencent.okweb.framework.core.manager.OkWebManager;
import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.webview.manager.WebViewManager;

import org.json.JSONObject;

public class CGIRequest {

    public void fetchPageData(String requestURL, final IConcurrentCallback callback) {
        WebViewManager webViewManager = (WebViewManager)OkWebManager.getInstance().getWebInstanceManager("WebView");
        ICGILoader loader = webViewManager.getCGILoader();

        if (loader == null) {
            OkWebLog.e(CGIDataManager.TAG, "requestData error, loader is null");
            // A null callback is allowed; each path checks it before use.
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        loader.getPageData(requestURL, null, new ICGILoader.OnCgiResponse() {

            @Override
            public void onError(int err) {
                if (null != callback) {
                    callback.onError(err);
                }
            }

            @Override
            public void onReceive(JSONObject ret) {
                // A null response triggers neither callback, so the caller receives no result at
                // all.
                if (ret != null && callback != null) {
                    callback.onReceive(ret.toString());
                }
            }
        });
    }
}
