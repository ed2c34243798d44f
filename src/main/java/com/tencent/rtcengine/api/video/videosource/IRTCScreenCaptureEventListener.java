/*
 * Reports screen capture starting, stopping, pausing and resuming, the last three with a reason
 * code, and errors with a Bundle.
 */
package com.tencent.rtcengine.api.video.videosource;

import android.os.Bundle;

public interface IRTCScreenCaptureEventListener {
    void onScreenCaptureError(int errCode, String errMsg, Bundle extraInfo);
    void onScreenCapturePaused(int reason);
    void onScreenCaptureResumed(int reason);
    void onScreenCaptureStarted();
    void onScreenCaptureStopped(int reason);
}
