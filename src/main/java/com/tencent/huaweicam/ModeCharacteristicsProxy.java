/*
 * Thin wrapper that exposes Huawei Camera Kit ModeCharacteristics queries, forwarding each call
 * and returning the results unchanged, plus one derived anti-shake check.
 */
package com.tencent.huaweicam;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Size;

import com.huawei.camera.camerakit.ModeCharacteristics;
import com.huawei.camera.camerakit.RequestKey;

import java.util.List;
import java.util.Map;

public class ModeCharacteristicsProxy {
    /**
     * Set once in the constructor; a null mode makes every later call throw NullPointerException.
     */
    private final ModeCharacteristics mModeCharacteristics;

    public ModeCharacteristicsProxy(ModeCharacteristics mode) {
        mModeCharacteristics = mode;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public <T> T get(CameraCharacteristics.Key<T> key) {
        // The Camera2 key passes straight through, so the value type T is the key's own type.
        return mModeCharacteristics.get(key);
    }

    public int[] getSupportedAutoFocus() {
        return mModeCharacteristics.getSupportedAutoFocus();
    }

    public int[] getSupportedFlashMode() {
        return mModeCharacteristics.getSupportedFlashMode();
    }

    public <T> List<Size> getSupportedPreviewSizes(Class<T> clazz) {
        return mModeCharacteristics.getSupportedPreviewSizes(clazz);
    }

    public <T> Map<Integer, List<Size>> getSupportedVideoSizes(Class<T> clazz) {
        return mModeCharacteristics.getSupportedVideoSizes(clazz);
    }

    public float[] getSupportedZoom() {
        return mModeCharacteristics.getSupportedZoom();
    }

    public boolean supportAntiShake() {
        // The parameter list may be null, and a null list counts as no support.
        List<?> supportedParameters = mModeCharacteristics.getSupportedParameters();
        // Support means the Camera Kit's stabilization request key is present; this check feeds no
        // other logic here.
        return supportedParameters != null && supportedParameters.contains(RequestKey.HW_VIDEO_STABILIZATION);
    }
}
