/*
 * Reports how shutLive ended, with an error code and message on failure.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

public interface ShutLiveCallback {
    void onFail(int errCode, String errMsg);
    void onSuccess();
}
