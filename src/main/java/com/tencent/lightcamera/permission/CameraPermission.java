/*
 * Both checks go through Context.checkCallingOrSelfPermission.
 */
package com.tencent.lightcamera.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks for the camera backends.
 */
public class CameraPermission {

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted rather than throwing.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraAndAudioPermission(Context context) {
        // Both permissions must be granted; the audio check is skipped when camera is denied.
        return hasPermission(context, Manifest.permission.CAMERA) && hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }
}
