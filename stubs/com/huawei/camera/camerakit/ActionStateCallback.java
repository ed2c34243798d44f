/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

public abstract class ActionStateCallback {

    public abstract static class PreviewResult {
    }

    public void onPreview(Mode mode, int state, PreviewResult result) {
    }
}
