package com.tencent.cameracomponent.camera.utils;

import android.content.Context;
import android.hardware.Camera;

/**
 * Device camera facts the camera component asks before switching cameras.
 */
@SuppressWarnings("deprecation")
public class CameraDeviceUtils {

    /** Whether the device has a camera facing the user. */
    public static boolean hasFrontCamera(Context context) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
