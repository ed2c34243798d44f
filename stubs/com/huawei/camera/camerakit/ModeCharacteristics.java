/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import java.util.List;
import java.util.Map;

public abstract class ModeCharacteristics {
    public abstract <T> T get(CameraCharacteristics.Key<T> key);

    public abstract int[] getSupportedAutoFocus();

    public abstract int[] getSupportedFlashMode();

    public abstract <T> List<Size> getSupportedPreviewSizes(Class<T> clazz);

    public abstract <T> Map<Integer, List<Size>> getSupportedVideoSizes(Class<T> clazz);

    public abstract float[] getSupportedZoom();

    public abstract List<CaptureRequest.Key<?>> getSupportedParameters();
}
