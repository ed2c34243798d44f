package com.tencent.lightcamera.capture.params;

import com.tencent.lightcamera.capture.LightCamera;

/**
 * One photo request and its result: where and how large to save it, the JPEG bytes the camera
 * gave, and the callbacks to tell.
 */
public class TokenPictureData {
    public String outPath;
    public CameraSize outSize;
    public int cameraDeviceIndex;
    public int orientation;
    public int mQuality = 95;
    public byte[] mSource;
    public LightCamera.PictureCallback pictureCallback;
    public LightCamera.ShutterCallback shutterCallback;
}
