/*
 * RTMP screen capture control. Each call declares IllegalStateException, the unchecked exception
 * for a call made in the wrong state.
 */
package com.tencent.rtcengine.api.video.videosource;

/**
 * The RTMP engine's screen capture.
 */
public interface IRTMPScreenCaptureSource extends IRTCVideoBaseSource {
    void startScreenCapture() throws IllegalStateException;

    void pauseScreenCapture() throws IllegalStateException;

    void resumeScreenCapture() throws IllegalStateException;

    void stopScreenCapture() throws IllegalStateException;
}
