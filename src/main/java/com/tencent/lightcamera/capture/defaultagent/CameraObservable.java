/*
 * Hub for camera events that defines the event ids and result codes the agents report. Every
 * notify call is rerouted through a Handler, so the inherited Observable delivery runs on that
 * handler's thread.
 */
package com.tencent.lightcamera.capture.defaultagent;

import android.os.Handler;
import android.os.Looper;

import com.tencent.lightcamera.common.Observable;

public class CameraObservable extends Observable {
    public static final int EVENT_CREATE_CAMERA = 1;
    public static final int EVENT_SET_CAMERA_PARAM = 2;
    public static final int EVENT_START_PREVIEW = 3;
    public static final int EVENT_STOP_PREVIEW = 4;
    public static final int EVENT_MODIFY_FLASH_FLAG = 5;
    public static final int EVENT_HANDLE_ONE_FRAME = 6;
    public static final int EVENT_FOCUS_MODE = 7;
    public static final int EVENT_GET_FIRST_FRAME = 8;
    public static final int EVENT_CAMERA_DESTROYED = 9;
    public static final int EVENT_CAMERA_DISABLED = 10;
    public static final int EVENT_PRE_CAMERA_EXCEPTION = 11;
    public static final int EVENT_UPDATE_PIC_SIZE = 12;

    public static final int ERROR_CODE_SUCC = 0;
    public static final int ERROR_CODE_FAIL = -1;
    public static final int ERROR_CODE_EXCEPTION = -2;
    public Handler mHandler;

    /**
     * A null handler falls back to one on the main looper, so by default observers are called on
     * the UI thread.
     */
    public CameraObservable(Handler handler) {
        if (handler != null) {
            mHandler = handler;
        } else {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void notify(final int eventId, final int errorCode, final String errorMsg, final Object... args) {
        // The post is asynchronous, so notify returns before any observer runs.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CameraObservable.super.notify(eventId, errorCode, errorMsg, args);
                }
            });
        }
    }
}
