package com.tencent.okweb.framework.jsmodule;

import java.util.Map;

public interface ExternalJSModule {
    void transferWebViewAction(String action, Map<String, String> data);
}
