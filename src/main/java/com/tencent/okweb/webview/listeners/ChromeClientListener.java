/*
 * Told the page title when the web view reports one.
 */
package com.tencent.okweb.webview.listeners;

public interface ChromeClientListener {
    void onReceivedTitle(String title);
}
