package com.tencent.ilivesdk.startliveserviceinterface;

import com.tencent.ilivesdk.startliveserviceinterface.model.PushStreamInfo;

public interface GetPushStreamCallback {
    void onStartLiveApplyNull();
    void onGetPushStreamInfo(PushStreamInfo arg0);
    void onGetPushStreamFail(int arg0, String arg1);
}
