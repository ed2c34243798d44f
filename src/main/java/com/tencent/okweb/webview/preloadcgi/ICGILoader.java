package com.tencent.okweb.webview.preloadcgi;

public class ICGILoader {
}
