/*
 * Stand-in for Huawei CameraKit (com.huawei.camera.camerakit), the vendor camera service of Huawei
 * devices. Only the members this app calls. This device has no such service: getInstance answers
 * null, so callers fall back to Android's own camera APIs.
 */
package com.huawei.camera.camerakit;

import android.content.Context;
import android.os.Handler;

public abstract class CameraKit {

    /** The device's CameraKit service, or null where there is none (always here). */
    public static CameraKit getInstance(Context context) {
        return null;
    }

    public abstract void createMode(String cameraId, int modeType, ModeStateCallback callback, Handler handler);

    public abstract String[] getCameraIdList();

    public abstract ModeCharacteristics getModeCharacteristics(String cameraId, int modeType);
}
