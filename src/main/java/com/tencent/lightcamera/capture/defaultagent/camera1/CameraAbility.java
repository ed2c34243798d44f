package com.tencent.lightcamera.capture.defaultagent.camera1;

import android.hardware.Camera;

import com.tencent.lightcamera.capture.params.CameraSize;

import java.util.ArrayList;
import java.util.List;

/**
 * What the open Camera1 device supports.
 */
@SuppressWarnings("deprecation")
public class CameraAbility {
    private static final CameraAbility INSTANCE = new CameraAbility();

    public static CameraAbility getInstance() {
        return INSTANCE;
    }

    public static boolean hasFrontCamera() {
        return CameraControl.findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT) >= 0;
    }

    /**
     * The preview sizes of the open camera, or its picture sizes when pictureSizes is true; empty
     * when no camera is open.
     */
    public List<CameraSize> getPreviewSizes(boolean pictureSizes) {
        List<CameraSize> result = new ArrayList<CameraSize>();
        Camera.Parameters parameters = CameraControl.getInstance().getCameraParameters();
        if (parameters == null) {
            return result;
        }
        List<Camera.Size> sizes = pictureSizes ? parameters.getSupportedPictureSizes() : parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(new CameraSize(size.width, size.height));
            }
        }
        return result;
    }
}
