/*
 * Told of a page load error: code, description and failed URL.
 */
package com.tencent.okweb.webview.listeners;

public interface IReceivedError {
    void onReceivedErr(int errorCode, String description, String failedUrl);
}
