/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;

public abstract class Mode {
    public abstract String getCameraId();

    public abstract void configure();

    public abstract ModeConfig.Builder getModeConfigBuilder();

    public abstract void release();

    public abstract int setFlashMode(int mode);

    public abstract int setFocus(int mode, Rect focusArea);

    public abstract <T> int setParameter(CaptureRequest.Key<T> key, T value);

    public abstract int setZoom(float zoom);

    public abstract void startPreview();
}
