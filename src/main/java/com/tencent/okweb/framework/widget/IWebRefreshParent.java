package com.tencent.okweb.framework.widget;

public class IWebRefreshParent {
    public void setInterceptHorizonScroll(boolean arg0) {}  // WebViewBinding.java:176
}
