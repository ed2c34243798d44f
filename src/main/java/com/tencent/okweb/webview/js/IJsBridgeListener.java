/*
 * Receives a JS bridge call as module, function and string parameters.
 */
package com.tencent.okweb.webview.js;

import java.util.Map;

public interface IJsBridgeListener {
    void onJsBridge(String module, String function, Map<String,String> params);
}
