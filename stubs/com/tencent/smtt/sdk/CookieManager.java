/*
 * Stand-in for the X5 web engine SDK (com.tencent.smtt): only the members that the project calls. There is no X5 core
 * here; pages load in Android's own android.webkit.WebView, which this package hands every call on to.
 */
package com.tencent.smtt.sdk;

/** The cookie store of the page views: Android's own cookie manager. */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }

    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }

    public void flush() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
