package com.tencent.okweb.framework.interceptor;

import java.util.List;

/**
 * The chain over a list of interceptors: proceed(url) hands the url to the interceptor at the index,
 * with a chain that holds the url and goes on from the next one; past the last one it does nothing more.
 */
public class InterceptorImpl implements Interceptor.Chain {
    private final List<Interceptor> mInterceptors;
    private final int mIndex;
    private final String mUrl;

    public InterceptorImpl(List<Interceptor> interceptors, int index) {
        this(interceptors, index, null);
    }

    private InterceptorImpl(List<Interceptor> interceptors, int index, String url) {
        mInterceptors = interceptors;
        mIndex = index;
        mUrl = url;
    }

    @Override
    public String url() {
        return mUrl;
    }

    @Override
    public void proceed(String url) {
        if (mInterceptors == null || mIndex >= mInterceptors.size()) {
            return;
        }
        mInterceptors.get(mIndex).intercept(new InterceptorImpl(mInterceptors, mIndex + 1, url));
    }
}
