/*
 * Each setter stores a value as given, with no checks. getCameraConfig copies the current values
 * into a new LightCameraConfig.
 */
package com.tencent.lightcamera.capture.defaultagent.oldbase;

import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.LightCameraConfig;

/**
 * The agent's record of the current camera's setup; the camera controls fill it in.
 */
public class DefaultCameraConfig {
    private int mCameraIndex;
    private CameraSize mPreviewSize;
    private CameraSize mPictureSize;
    private int mPreviewFormat;
    private int[] mFpsRange;

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    public void setPreviewSize(CameraSize previewSize) {
        mPreviewSize = previewSize;
    }

    public void setPictureSize(CameraSize pictureSize) {
        mPictureSize = pictureSize;
    }

    public void setPreviewFormat(int previewFormat) {
        mPreviewFormat = previewFormat;
    }

    public void setFpsRange(int[] fpsRange) {
        mFpsRange = fpsRange;
    }

    /**
     * Fields that were never set come out as 0 or null. The fps array is passed on by reference,
     * not copied.
     */
    public LightCameraConfig getCameraConfig() {
        return new LightCameraConfig(mCameraIndex, mPreviewSize, mPictureSize, mPreviewFormat, mFpsRange);
    }
}
