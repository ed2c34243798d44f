package com.tencent.okweb.webview;

public class IWebViewCreator {
}
