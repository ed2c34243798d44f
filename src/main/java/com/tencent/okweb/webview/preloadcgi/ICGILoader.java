package com.tencent.okweb.webview.preloadcgi;

import org.json.JSONObject;

/**
 * The host's CGI plug-in (OkWebConfiguration.Builder.setCGILoader): fetches a page's data while the
 * page itself loads, and answers with the JSON it got or an error code.
 */
public interface ICGILoader {
    void getPageData(String url, JSONObject params, OnCgiResponse response);

    interface OnCgiResponse {
        void onError(int err);

        void onReceive(JSONObject ret);
    }
}
