/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

import android.hardware.camera2.CaptureRequest;

public final class RequestKey {
    public static final CaptureRequest.Key<Boolean> HW_VIDEO_STABILIZATION =
            new CaptureRequest.Key<Boolean>("com.huawei.capture.metadata.videoStabilization", Boolean.class);

    private RequestKey() {
    }
}
