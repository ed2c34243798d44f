package com.tencent.okweb.framework.jsmodule;

import com.tencent.okweb.framework.core.client.BaseWebClient;

public interface BaseJSModule {
    String getName();
    void onJsCreate();
    void onJsDestroy();
    void setBaseWebClient(BaseWebClient arg0);  // BaseWebDialogFragment.java:354
}
