/*
 * Told when a page starts loading and when it completes.
 */
package com.tencent.okweb.webview.listeners;

public interface OnPageLoadingListener {
    void onLoadingPageComplete();
    void onLoadingPageStart();
}
