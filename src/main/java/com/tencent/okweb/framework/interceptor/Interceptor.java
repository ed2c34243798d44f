package com.tencent.okweb.framework.interceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface Interceptor {
    Response intercept(Interceptor.Chain chain);
}
