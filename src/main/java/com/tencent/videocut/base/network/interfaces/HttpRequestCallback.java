/*
 * Callback invoked with an HttpResponse whose payload is typed T.
 */
package com.tencent.videocut.base.network.interfaces;

public interface HttpRequestCallback<T> {
    void onResponse(HttpResponse<T> response);
}
