/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

import android.os.Handler;
import android.view.Surface;

public abstract class ModeConfig {

    public abstract static class Builder {
        public abstract Builder addPreviewSurface(Surface surface);

        public abstract Builder addVideoSurface(Surface surface);

        public abstract Builder setStateCallback(ActionStateCallback callback, Handler handler);
    }
}
