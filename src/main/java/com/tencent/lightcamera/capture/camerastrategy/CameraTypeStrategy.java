package com.tencent.lightcamera.capture.camerastrategy;

/**
 * Names the camera agent type (a key of LightCameraAgentFactory) that LightCamera.createCamera uses.
 */
public class CameraTypeStrategy {
    private final String mCameraType;

    public CameraTypeStrategy(String cameraType) {
        mCameraType = cameraType;
    }

    public String getCameraType() {
        return mCameraType;
    }
}
