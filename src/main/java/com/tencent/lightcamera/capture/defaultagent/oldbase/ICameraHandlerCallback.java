/*
 * One method per CameraHandler message code. Each receives the raw Message, so the sender and the
 * implementation must agree on what its fields carry.
 */
package com.tencent.lightcamera.capture.defaultagent.oldbase;

import android.os.Message;

/**
 * The camera operations CameraHandler runs on the camera thread, one per message code.
 */
public interface ICameraHandlerCallback {
    /**
     * Runs on CameraHandler's looper thread. A RuntimeException thrown here is logged by the
     * handler, not passed back to the sender.
     */
    void openCamera(Message msg);

    void releaseCamera(Message msg);

    void setFocusDefaultMode(Message msg);

    void setFocusMode(Message msg);

    void setRecordFocusMode(Message msg);

    void setPreviewSurface(Message msg);

    void setPreviewCallback(Message msg);

    void startPreview(Message msg);

    void stopPreview(Message msg);

    void takePicture(Message msg);

    void setFlashLight(Message msg);

    void setZoom(Message msg);

    void setDirectZoom(Message msg);

    void setDisplayRotation(Message msg);

    void setParams(Message msg);
}
