/*
 * Stand-in for the X5 web engine SDK (com.tencent.smtt): only the members that the project calls. There is no X5 core
 * here; pages load in Android's own android.webkit.WebView, which this package hands every call on to.
 */
package com.tencent.smtt.export.external.extension.interfaces;

/** The X5 core's extension; with the system web view there is none (WebView.getX5WebViewExtension answers null). */
public interface IX5WebViewExtension {
    void setWebViewClientExtension(Object extension);
}
