/*
 * Answers startLive with plain success, or with a failure code and message.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

public interface StartLiveCallback {
    void onFail(int i, String s);
    void onSuccess();
}
