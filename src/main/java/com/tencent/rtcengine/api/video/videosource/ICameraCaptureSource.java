package com.tencent.rtcengine.api.video.videosource;

import android.graphics.Point;

/**
 * A camera: capture from a camera id (1 front, 2 back), pause, resume, stop, switch, mirror and focus.
 */
public interface ICameraCaptureSource {
    void setCameraEventListener(ICameraEventListener listener);

    void startCapture(int cameraId);

    void pauseCapture();

    void resumeCapture();

    void stopCapture();

    void switchCamera();

    void setMirror(boolean mirror);

    void setCameraFocusPosition(Point point);
}
