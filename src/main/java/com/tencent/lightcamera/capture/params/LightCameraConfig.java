/*
 * Immutable holder filled once by its constructor and read through public fields.
 */
package com.tencent.lightcamera.capture.params;

/**
 * A snapshot of the current camera's setup, as the agent reports it.
 */
public class LightCameraConfig {
    public final int cameraIndex;
    public final CameraSize previewSize;
    public final CameraSize pictureSize;
    public final int previewFormat;
    /**
     * Only the reference is final; the array is shared with whoever passed it in, so its contents
     * can still change.
     */
    public final int[] fpsRange;

    public LightCameraConfig(int cameraIndex, CameraSize previewSize, CameraSize pictureSize, int previewFormat, int[] fpsRange) {
        this.cameraIndex = cameraIndex;
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
        this.previewFormat = previewFormat;
        this.fpsRange = fpsRange;
    }
}
