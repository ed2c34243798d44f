/*
 * Stand-in for the GYAI face SDK (com.gyailib.library), the maker's face detection engine, not rebuilt here:
 * only the members the app calls. Detection hands on to Android's own android.media.FaceDetector.
 */
package com.gyailib.library;

/** The processor the detector runs on ("CPU"). */
public class SDKDeviceConfig {

    private String device;

    public void setDevice(String device) {
        this.device = device;
    }
}
