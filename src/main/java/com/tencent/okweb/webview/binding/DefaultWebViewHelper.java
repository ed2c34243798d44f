package com.tencent.okweb.webview.binding;

public class DefaultWebViewHelper {
}
