package com.tencent.okweb.framework.jsmodule;

public interface BaseJSModule {
    String getName();
    void onJsCreate();
    void onJsDestroy();
}
