/*
 * Holds the current camera lifecycle state as one of the seven int constants listed in State,
 * starting at IDLE. Access is through synchronized methods so threads see a consistent value.
 * changeToState accepts any int and enforces no transition rules; RTCCameraStateChecker reads this
 * state to judge calls.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.camera;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RTCCameraState {
    @IntDef({RTC_CAMERA_STATE_IDLE, RTC_CAMERA_STATE_OPENING, RTC_CAMERA_STATE_OPENED,
            RTC_CAMERA_STATE_START_PREVIEW, RTC_CAMERA_STATE_PREVIEWING,
            RTC_CAMERA_STATE_STOPPED, RTC_CAMERA_STATE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    public static final int RTC_CAMERA_STATE_IDLE = 0;
    public static final int RTC_CAMERA_STATE_OPENING = 1;
    public static final int RTC_CAMERA_STATE_OPENED = 2;
    public static final int RTC_CAMERA_STATE_START_PREVIEW = 3;
    public static final int RTC_CAMERA_STATE_PREVIEWING = 4;
    public static final int RTC_CAMERA_STATE_STOPPED = 5;
    public static final int RTC_CAMERA_STATE_ERROR = 6;

    private int mCurState = RTC_CAMERA_STATE_IDLE;

    public synchronized void changeToState(int targetState) {
        if (mCurState != targetState) {
            mCurState = targetState;
        }
    }

    /**
     * Each call takes the lock on its own, so a caller that checks with is and then calls
     * changeToState does not do both atomically.
     */
    public synchronized boolean is(int assertState) {
        return mCurState == assertState;
    }

    public synchronized int getCameraState() {
        return mCurState;
    }

    public synchronized void resetState() {
        mCurState = RTC_CAMERA_STATE_IDLE;
    }
}
