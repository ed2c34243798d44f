/*
 * Callbacks from the RTMP pusher for first captured frames, microphone volume, push status,
 * warnings and errors. The last three carry a message and a Bundle.
 */
package com.tencent.rtcengine.api.pusher;

import android.os.Bundle;

public interface IRTMPPusherListener {
    void onCaptureFirstAudioFrame();
    void onCaptureFirstVideoFrame();
    void onError(int errCode, String msg, Bundle bundle);
    void onMicrophoneVolumeUpdate(int i);
    void onPushStatusUpdate(int status, String msg, Bundle bundle);
    void onWarning(int warnCode, String msg, Bundle bundle);
}
