package com.tencent.okweb.framework.core.client;

import com.tencent.okweb.framework.interceptor.Interceptor;
import java.util.List;

public interface BaseWebClient {
    void buildBinding();
    void destroy();
    void loadUrl(String url);
    void loadUrl(String url, List<Interceptor> interceptors);
    void loadUrl(String url, boolean clearExistUrl, List<Interceptor> interceptors);
}
