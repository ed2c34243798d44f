/*
 * Holds the device index constants: 0 picks the front camera and 1 picks the back camera.
 */
package com.tencent.lightcamera.capture.defaultagent;

/**
 * 相机类
 */
public class CameraDevices {
    public static final int CAMERA_FRONT = 0; // 前置摄像头
    public static final int CAMERA_BACK = 1; // 后置摄像头

}
