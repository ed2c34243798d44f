package com.tencent.okweb.offline;

public class IOfflinePackage {
    public void destroy() {}  // BaseWebView.java:170
    public void reset() {}  // BaseWebView.java:302
    public void loadUrl(String arg0) {}  // BaseWebView.java:303
}
