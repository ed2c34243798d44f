package com.tencent.rtcengine.core.trtc.video.videosource.screen;

import android.os.Bundle;

/**
 * TRTCCloud's screen capture events, as the screen source hears them.
 */
public interface IRTCInnerScreenCaptureEventListener {
    void onScreenCaptureError(int errno, String errMsg, Bundle extraInfo);

    void onScreenCapturePaused(int reason);

    void onScreenCaptureResumed(int reason);

    void onScreenCaptureStarted();

    void onScreenCaptureStopped(int reason);
}
