/*
 * Stand-in for the X5 web engine SDK (com.tencent.smtt): only the members that the project calls. There is no X5 core
 * here; pages load in Android's own android.webkit.WebView, which this package hands every call on to.
 */
package com.tencent.smtt.sdk;

/** The settings of one page view, handed on to the system web view's settings. */
public class WebSettings {
    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }
}
