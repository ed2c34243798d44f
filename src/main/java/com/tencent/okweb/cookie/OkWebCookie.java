package com.tencent.okweb.cookie;

/**
 * Hands cookie planting on to the host's plug-in; with none configured it plants nothing.
 */
public class OkWebCookie {
    private final ICookie mCookie;

    public OkWebCookie(ICookie cookie) {
        mCookie = cookie;
    }

    public void plant(String url) {
        if (mCookie != null) {
            mCookie.plant(url);
        }
    }
}
