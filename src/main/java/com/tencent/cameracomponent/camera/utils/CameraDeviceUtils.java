package com.tencent.cameracomponent.camera.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Device camera facts the camera component asks before switching cameras.
 */
public class CameraDeviceUtils {

    public static boolean hasFrontCamera(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }
}
