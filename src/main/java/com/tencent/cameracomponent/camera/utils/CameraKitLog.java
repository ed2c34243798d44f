/*
 * Hands every LightCamera log call, unchanged, to the capture SDK's Logger, through one shared
 * instance.
 */
package com.tencent.cameracomponent.camera.utils;

import com.tencent.lightcamera.common.ILightCamLogger;
import com.tencent.tavcam.base.common.log.Logger;

/**
 * Sends LightCamera's log to the capture SDK's Logger.
 */
public class CameraKitLog implements ILightCamLogger {
    /**
     * The class holds no state, so one instance serves every caller.
     */
    private static final CameraKitLog INSTANCE = new CameraKitLog();

    public static CameraKitLog getInstance() {
        return INSTANCE;
    }

    /**
     * Each method forwards tag, message and any throwable to the matching Logger level.
     */
    @Override
    public void d(String tag, String message) {
        Logger.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Logger.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Logger.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Logger.w(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        Logger.e(tag, message, throwable);
    }
}
