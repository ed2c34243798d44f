/*
 * Thin wrapper that forwards configuration, preview, zoom, focus, flash and request-parameter
 * calls to a Huawei Camera Kit Mode, returning its int results unchanged.
 */
package com.tencent.huaweicam;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import com.huawei.camera.camerakit.Mode;
import com.huawei.camera.camerakit.ModeConfig;

public class ModeProxy {
    /**
     * Set once in the constructor; a null mode makes every call throw NullPointerException.
     */
    private final Mode mMode;
    public ModeProxy(Mode mode) {
        mMode = mode;
    }

    public void configure() {
        mMode.configure();
    }

    public ModeConfig.Builder getModeConfigBuilder() {
        return mMode.getModeConfigBuilder();
    }

    public void release() {
        mMode.release();
    }

    public int setFlashMode(int mode) {
        return mMode.setFlashMode(mode);
    }

    public int setFocus(int mode, Rect focusArea) {
        return mMode.setFocus(mode, focusArea);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public <T> int setParam(CaptureRequest.Key<T> key, T value) {
        // Forwards to Mode.setParameter, so the value type is fixed by the Camera2 capture key.
        return mMode.setParameter(key, value);
    }

    public int setZoom(float zoom) {
        return mMode.setZoom(zoom);
    }

    public void startPreview() {
        // Forwards straight to the mode; this wrapper adds no ordering rule relative to configure.
        mMode.startPreview();
    }
}
