/*
 * Starts a Camera2 still capture once autofocus has settled. It reads the autofocus and
 * autoexposure state from every partial and complete capture result. The owning Camera2Control
 * arms the callback by calling setState with STATE_WAITING_LOCK. Until then, results are ignored.
 * After a capture has fired, the state is STATE_PICTURE_TAKEN, so later results do nothing until
 * setState is called again.
 */
package com.tencent.lightcamera.capture.defaultagent.camera2;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.tencent.lightcamera.common.LightCameraLog;

@TargetApi(21)
public class CaptureStateCallBack extends CameraCaptureSession.CaptureCallback {

    private static final String TAG = "CaptureStateCallBack";

    private final Camera2Control control;

    /**
     * Starts in preview. process acts only in STATE_WAITING_LOCK, and each branch that fires a
     * capture first moves the state to STATE_PICTURE_TAKEN, so the rest of that request's results
     * cannot fire a second capture.
     */
    private int mState = STATE_PREVIEW;

    public static final int STATE_PREVIEW = 0;

    public static final int STATE_WAITING_LOCK = 1;

    public static final int STATE_WAITING_PRECAPTURE = 2;

    public static final int STATE_WAITING_NON_PRECAPTURE = 3;

    public static final int STATE_PICTURE_TAKEN = 4;

    public CaptureStateCallBack(final Camera2Control control) {
        this.control = control;
    }

    private void process(final CaptureResult partialResult) {
        if (mState == STATE_WAITING_LOCK) {
            final Integer afState = partialResult.get(CaptureResult.CONTROL_AF_STATE);
            if (LightCameraLog.isColorLevel()) {
                LightCameraLog.d(TAG, LightCameraLog.CLR, "[Camera2]process afState:" + afState);
            }
            // A result with no autofocus state captures at once rather than waiting for a state
            // that will not arrive.
            if (afState == null) {
                mState = STATE_PICTURE_TAKEN;
                if (control != null) {
                    control.captureStillPicture();
                }
            } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState
                    || CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED == afState
                    || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState
                    || CaptureResult.CONTROL_AF_STATE_INACTIVE == afState
                    || CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN == afState) {

                // The autoexposure state only picks which log line is written: both branches set
                // STATE_PICTURE_TAKEN and capture. Autofocus states outside the list above, such
                // as an active scan, leave the state at waiting-lock, so the next result is
                // checked again.
                final Integer aeState = partialResult.get(CaptureResult.CONTROL_AE_STATE);

                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {

                    mState = STATE_PICTURE_TAKEN;
                    if (LightCameraLog.isColorLevel()) {
                        LightCameraLog.d(TAG, LightCameraLog.CLR, "[Camera2]process aeState:" + aeState);
                    }
                    if (control != null) {
                        control.captureStillPicture();
                    }
                } else {
                    mState = STATE_PICTURE_TAKEN;
                    if (LightCameraLog.isColorLevel()) {
                        LightCameraLog.d(TAG, LightCameraLog.CLR, "[Camera2]process preCapture aeState:" + aeState);
                    }
                    if (control != null) {
                        control.captureStillPicture();
                    }
                }
            }
        }
    }

    /**
     * Partial results go through the same check, so the capture can fire before the request's
     * total result arrives.
     */
    @Override
    public void onCaptureProgressed(
            final CameraCaptureSession session,
            final CaptureRequest request,
            final CaptureResult partialResult) {
        process(partialResult);
    }

    @Override
    public void onCaptureCompleted(
            final CameraCaptureSession session,
            final CaptureRequest request,
            final TotalCaptureResult result) {
        process(result);
    }

    /**
     * The value is stored unchecked; any int outside the listed constants simply makes process
     * ignore results.
     */
    public void setState(final int state) {
        this.mState = state;
    }

}
