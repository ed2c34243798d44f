package com.tencent.rtcengine.api.video.videosource;

/**
 * Hears a camera's events: 1 opened, 2 stopped, 3 switched; result 0 is success.
 */
public interface ICameraEventListener {
    void onCameraEvent(int eventId, int result);
}
