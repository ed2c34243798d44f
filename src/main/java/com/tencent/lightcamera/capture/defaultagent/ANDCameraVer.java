/*
 * Names the camera API kinds, each paired with the string id that the agent factory and the agents
 * use.
 */
package com.tencent.lightcamera.capture.defaultagent;

public enum ANDCameraVer {
    CAMERA1("camera1"),
    CAMERA2("camera2"),
    CAMERAX("camerax");

    public String value;

    ANDCameraVer(String value) {
        this.value = value;
    }
}
