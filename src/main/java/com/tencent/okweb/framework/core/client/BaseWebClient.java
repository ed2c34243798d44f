package com.tencent.okweb.framework.core.client;

import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;

import android.widget.FrameLayout;

import com.tencent.okweb.framework.interceptor.Interceptor;
import java.util.List;

public interface BaseWebClient {
    void buildBinding();
    void destroy();
    void loadUrl(String url);
    void loadUrl(String url, List<Interceptor> interceptors);
    void loadUrl(String url, boolean clearExistUrl, List<Interceptor> interceptors);
    BaseWebAdapter getWebAdapter();  // BaseWebDialogFragment.java:191
    void onCreate(FrameLayout arg0, FrameLayout arg1);  // BaseWebDialogFragment.java:198
    String getCallback(String arg0);  // BaseWebDialogFragment.java:316
    Object getJsSender();  // BaseWebDialogFragment.java:317
    boolean getJsModuleProvider();  // BaseWebDialogFragment.java:363
    void refreshPage(boolean arg0);  // ErrorViewController.java:161
}
