package com.tencent.okweb.framework.interceptor;

/**
 * Looks at a page url before a strategy loads it (WebViewStrategy.go), and hands it on through the chain.
 */
public interface Interceptor {
    void intercept(Chain chain);

    interface Chain {
        String url();

        void proceed(String url);
    }
}
