package com.tencent.ilivesdk.startliveserviceinterface;

import com.tencent.ilivesdk.startliveserviceinterface.model.PushStreamInfo;

public interface GetPushStreamCallback {
    void onStartLiveApplyNull();  // StartLiveService.java:94
    void onGetPushStreamInfo(PushStreamInfo arg0);  // StartLiveDataServer.java:382
    void onGetPushStreamFail(int arg0, String arg1);  // StartLiveDataServer.java:387
}
