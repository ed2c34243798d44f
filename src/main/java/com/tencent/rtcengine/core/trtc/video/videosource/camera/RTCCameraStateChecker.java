/*
 * Decides whether open, stop or switch may be called, given the RTCCameraState it wraps. It only
 * reads that state and never changes it. Open is allowed only from IDLE or STOPPED. Stop and
 * switch are allowed only from OPENED, START_PREVIEW or PREVIEWING. OPENING and ERROR allow none
 * of the three, and an unknown operation code returns false.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.camera;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 对应调用API的状态机检查
 */
public class RTCCameraStateChecker {
    @IntDef({RTC_CAMERA_OPERATATION_OPEN, RTC_CAMERA_OPERATATION_STOP, RTC_CAMERA_OPERATATION_SWITCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OPERATATION {

    }

    public static final int RTC_CAMERA_OPERATATION_OPEN = 1;
    public static final int RTC_CAMERA_OPERATATION_STOP = 2;
    public static final int RTC_CAMERA_OPERATATION_SWITCH = 3;


    /**
     * The state object passed in is kept, not copied, so checks see changes made by any other
     * holder of it.
     */
    private RTCCameraState mState;

    public RTCCameraStateChecker(@NonNull RTCCameraState state) {
        mState = state;
    }

    private boolean isValidToOpen(RTCCameraState state) {
        return state.is(RTCCameraState.RTC_CAMERA_STATE_IDLE)
                || state.is(RTCCameraState.RTC_CAMERA_STATE_STOPPED);
    }

    private boolean isValidToStop(RTCCameraState state) {
        // Each is call locks separately, so the state can change between these comparisons within
        // one check.
        return state.is(RTCCameraState.RTC_CAMERA_STATE_OPENED)
                || state.is(RTCCameraState.RTC_CAMERA_STATE_START_PREVIEW)
                || state.is(RTCCameraState.RTC_CAMERA_STATE_PREVIEWING);
    }

    private boolean isValidToSwitch(RTCCameraState state) {
        return state.is(RTCCameraState.RTC_CAMERA_STATE_OPENED)
                || state.is(RTCCameraState.RTC_CAMERA_STATE_START_PREVIEW)
                || state.is(RTCCameraState.RTC_CAMERA_STATE_PREVIEWING);
    }

    public boolean isValidStateCall(@OPERATATION int operatation) {
        if (RTC_CAMERA_OPERATATION_OPEN == operatation) {
            return isValidToOpen(mState);
        } else if (RTC_CAMERA_OPERATATION_STOP == operatation) {
            return isValidToStop(mState);
        } else if (RTC_CAMERA_OPERATATION_SWITCH == operatation) {
            return isValidToSwitch(mState);
        }
        return false;
    }
}
