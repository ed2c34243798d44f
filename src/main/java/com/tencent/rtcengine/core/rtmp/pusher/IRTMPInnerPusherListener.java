package com.tencent.rtcengine.core.rtmp.pusher;

import android.os.Bundle;

/**
 * The live pusher's events as the RTMP engine hands them to its pusher control.
 */
public interface IRTMPInnerPusherListener {
    void onCaptureFirstAudioFrame();

    void onCaptureFirstVideoFrame();

    void onError(int errCode, String errMsg, Bundle bundle);

    void onMicrophoneVolumeUpdate(int volume);

    void onPushStatusUpdate(int cdnStreamStatus, String eventMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle bundle);
}
