package com.tencent.okweb.webview.js;

public interface IJsBridgeListener {
}
