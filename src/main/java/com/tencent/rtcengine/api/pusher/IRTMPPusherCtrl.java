package com.tencent.rtcengine.api.pusher;

import android.os.Bundle;
import com.tencent.rtcengine.api.pusher.data.RTMPWatermarkParams;

public interface IRTMPPusherCtrl {
    boolean isPushing();
    void onCaptureFirstAudioFrame();
    void onCaptureFirstVideoFrame();
    void onError(int errCode, String errMsg, Bundle bundle);
    void onMicrophoneVolumeUpdate(int volume);
    void onPushStatusUpdate(int cdnStreamStatus, String eventMsg, Bundle extraInfo);
    void onWarning(int warningCode, String warningMsg, Bundle bundle);
    void setPushListener(IRTMPPusherListener pushListener);
    void setWatermark(RTMPWatermarkParams watermarkParams);
    int startPush(String rtmpURL);
    int stopPush();
}
