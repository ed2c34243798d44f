package com.tencent.okweb.framework.loadstrategy;

import com.tencent.okweb.framework.interceptor.Interceptor;
import com.tencent.okweb.webview.BaseWebView;
import java.util.List;

public interface BaseStrategy {
    BaseWebView getWebView();
    void go(String url, List<Interceptor> interceptorBundleList);
    boolean needRebindWebView();
    boolean needReload();
    void setLoadUrlState(boolean hasLoad);
    void createWebBean(boolean arg0);  // WebClient.java:175
}
