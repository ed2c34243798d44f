package com.tencent.okweb.webview.js;

import java.util.Map;

public interface IJsBridgeListener {
    void onJsBridge(String arg0, String arg1, Map<String,String> arg2);
}
