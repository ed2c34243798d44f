/*
 * Serves as the pusher control's fallback listener. It is a single shared instance that ignores
 * the first-frame and microphone volume events. It logs errors, warnings and push status changes
 * at error, warning and info level respectively.
 */
package com.tencent.rtcengine.core.rtmp.pusher;

import android.os.Bundle;

import com.tencent.rtcengine.api.pusher.IRTMPPusherListener;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * The pusher control's listener until one is set (and after a reset): it logs the events.
 */
public class RTMPDefaultPusherListener implements IRTMPPusherListener {
    private static final String TAG = "RTMPDefaultPusherListener";
    /**
     * Created eagerly and holds no state, so sharing the one instance carries nothing between
     * users.
     */
    private static final RTMPDefaultPusherListener INSTANCE = new RTMPDefaultPusherListener();

    public static RTMPDefaultPusherListener getInstance() {
        return INSTANCE;
    }

    /**
     * First-frame events are dropped silently.
     */
    @Override
    public void onCaptureFirstAudioFrame() {
    }

    @Override
    public void onCaptureFirstVideoFrame() {
    }

    @Override
    public void onError(int errCode, String msg, Bundle bundle) {
        RTCLog.e(TAG, "onError: " + errCode + ", msg: " + msg);
    }

    /**
     * Volume updates are dropped as well, not logged.
     */
    @Override
    public void onMicrophoneVolumeUpdate(int volume) {
    }

    @Override
    public void onPushStatusUpdate(int status, String msg, Bundle bundle) {
        RTCLog.i(TAG, "onPushStatusUpdate: " + status + ", msg: " + msg);
    }

    @Override
    public void onWarning(int warnCode, String msg, Bundle bundle) {
        RTCLog.w(TAG, "onWarning: " + warnCode + ", msg: " + msg);
    }
}
