package com.tencent.lightcamera.capture.agent;

import android.hardware.Camera;
import android.media.Image;

/**
 * Receives preview frames: Camera1 byte buffers, Camera2 images, or a Huawei CameraKit frame
 * notice with its camera id. Each is a no-op unless overridden.
 */
@SuppressWarnings("deprecation")
public abstract class CameraPreviewCallBack implements Camera.PreviewCallback {

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }

    public void onPreviewFrame(Image image) {
    }

    public void onHwPreviewFrame(String cameraId) {
    }
}
