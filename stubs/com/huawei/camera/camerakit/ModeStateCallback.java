/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

public abstract class ModeStateCallback {
    public void onCreated(Mode mode) {
    }

    public void onCreateFailed(String cameraId, int modeType, int error) {
    }

    public void onConfigured(Mode mode) {
    }

    public void onConfigureFailed(Mode mode, int error) {
    }

    public void onFatalError(Mode mode, int error) {
    }

    public void onReleased(Mode mode) {
    }
}
