/*
 * Receives the outcome of applyPushStream: the push address, a failure code with message, or a
 * separate onStartLiveApplyNull notice.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

import com.tencent.ilivesdk.startliveserviceinterface.model.PushStreamInfo;

public interface GetPushStreamCallback {
    void onStartLiveApplyNull();
    void onGetPushStreamInfo(PushStreamInfo pushStreamInfo);
    void onGetPushStreamFail(int retCode, String errorMsg);
}
