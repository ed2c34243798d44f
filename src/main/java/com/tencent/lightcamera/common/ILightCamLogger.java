package com.tencent.lightcamera.common;

/**
 * Where LightCameraLog writes; LightCameraLog.setLogger replaces the default (android.util.Log).
 */
public interface ILightCamLogger {
    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
