/*
 * Drives the camera as an engine video source by starting and stopping TRTCCloud's local preview
 * into the engine context's local video view. initSource must run first: the capture calls check
 * the shared init state and throw until then, and resetSource moves it to reset so they throw
 * again. Open, stop and switch requests pass through a state checker over the shared camera state,
 * and both refused and completed requests are reported to the event listener on the listener
 * thread. Pause and resume only toggle the preview and a paused flag, leaving the camera state as
 * it is.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.camera;

import android.graphics.Point;
import android.os.Handler;

import com.tencent.rtcengine.api.video.videosource.ICameraEventListener;
import com.tencent.rtcengine.api.video.videosource.IRTCCameraCaptureSource;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.opengl.IRTCSurfaceProvider;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCFrameAvailableListener;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCInnerVideoSource;
import com.tencent.rtcengine.core.trtc.video.videosource.RTCSourceInitState;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.thread.RTCListenerThreadHelper;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The engine's camera: TRTCCloud's local preview into the engine's local video view. Camera 1 is the front one,
 * 2 the back one. The listener hears 1 (opened), 2 (stopped) and 3 (switched), each with result 0, or -1 when the
 * camera's state refuses the call.
 */
public class RTCCameraCaptureSource implements IRTCCameraCaptureSource, IRTCInnerVideoSource {
    private static final String TAG = "RTCCameraCaptureSource";
    private static final int EVENT_OPENED = 1;
    private static final int EVENT_STOPPED = 2;
    private static final int EVENT_SWITCHED = 3;

    private final RTCSourceInitState mInitState = new RTCSourceInitState();
    private final RTCCameraState mCameraState = new RTCCameraState();
    /**
     * Holds the same state object as mCameraState, so each change made here is what the checker
     * tests on the next open, stop or switch.
     */
    private final RTCCameraStateChecker mStateChecker = new RTCCameraStateChecker(mCameraState);
    private ITRTCEngineContext mEngineContext;
    private TRTCCloud mTRTCCloud;
    private Handler mListenerHandler;
    private ICameraEventListener mEventListener;
    /**
     * Kept so resumeCapture restarts the same camera and switchCamera can flip it.
     */
    private int mCameraId = 1;
    /**
     * True only between a pause that stopped the preview and the next resume, start or stop; it
     * prevents pausing twice or resuming a preview that was never paused.
     */
    private boolean mPaused;

    @Override
    public void initSource(ITRTCEngineContext context) throws IllegalArgumentException {
        if (context == null || context.getTRTCCloud() == null) {
            throw new IllegalArgumentException("initSource: engine context or TRTCCloud is null");
        }
        mEngineContext = context;
        mTRTCCloud = context.getTRTCCloud();
        mInitState.changeInitState(1);
    }

    private void throwExceptionIfStateInvalid() throws IllegalStateException {
        if (!mInitState.isInit()) {
            throw new IllegalStateException("not init. please call setVideoSource by RTCVideoCtrl.");
        }
    }

    private void notifyEvent(final int eventId, final int result) {
        // Read once into a local so the null check and the later call use the same listener even
        // if the field is replaced meanwhile.
        final ICameraEventListener listener = mEventListener;
        if (listener == null) {
            return;
        }
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> listener.onCameraEvent(eventId, result));
    }

    @Override
    public void setCameraEventListener(ICameraEventListener listener) {
        mEventListener = listener;
    }

    @Override
    public void startCapture(int cameraId) {
        throwExceptionIfStateInvalid();
        // A refused open changes nothing and reports -1 instead of throwing.
        if (!mStateChecker.isValidStateCall(RTCCameraStateChecker.RTC_CAMERA_OPERATATION_OPEN)) {
            RTCLog.w(TAG, "startCapture refused, camera state:" + mCameraState.getCameraState());
            notifyEvent(EVENT_OPENED, -1);
            return;
        }
        mCameraId = cameraId;
        // OPENING is set before the TRTCCloud call and PREVIEWING after it, so the state shows the
        // open in progress while the call runs.
        mCameraState.changeToState(RTCCameraState.RTC_CAMERA_STATE_OPENING);
        // true asks for the front camera: id 1 gives true, any other id the back one.
        mTRTCCloud.startLocalPreview(cameraId == 1, mEngineContext.getLocalVideoView());
        mCameraState.changeToState(RTCCameraState.RTC_CAMERA_STATE_PREVIEWING);
        mPaused = false;
        notifyEvent(EVENT_OPENED, 0);
    }

    @Override
    public void pauseCapture() {
        throwExceptionIfStateInvalid();
        // Pausing does nothing unless the preview runs and is not already paused; the camera state
        // stays PREVIEWING.
        if (mCameraState.is(RTCCameraState.RTC_CAMERA_STATE_PREVIEWING) && !mPaused) {
            mTRTCCloud.stopLocalPreview();
            mPaused = true;
        }
    }

    @Override
    public void resumeCapture() {
        throwExceptionIfStateInvalid();
        // Restarts with the stored id, so a switch made before pausing is kept.
        if (mPaused) {
            mTRTCCloud.startLocalPreview(mCameraId == 1, mEngineContext.getLocalVideoView());
            mPaused = false;
        }
    }

    @Override
    public void stopCapture() {
        throwExceptionIfStateInvalid();
        if (!mStateChecker.isValidStateCall(RTCCameraStateChecker.RTC_CAMERA_OPERATATION_STOP)) {
            notifyEvent(EVENT_STOPPED, -1);
            return;
        }
        mTRTCCloud.stopLocalPreview();
        mCameraState.changeToState(RTCCameraState.RTC_CAMERA_STATE_STOPPED);
        // Cleared so a resume after stop does not restart the preview.
        mPaused = false;
        notifyEvent(EVENT_STOPPED, 0);
    }

    @Override
    public void switchCamera() {
        throwExceptionIfStateInvalid();
        if (!mStateChecker.isValidStateCall(RTCCameraStateChecker.RTC_CAMERA_OPERATATION_SWITCH)) {
            notifyEvent(EVENT_SWITCHED, -1);
            return;
        }
        mTRTCCloud.switchCamera();
        // Follows the switch in the stored id: 1 becomes 2, any other id becomes 1.
        mCameraId = mCameraId == 1 ? 2 : 1;
        notifyEvent(EVENT_SWITCHED, 0);
    }

    @Override
    public void setMirror(boolean mirror) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalViewMirror(mirror ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
                    : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
        }
    }

    @Override
    public void setCameraFocusPosition(Point point) {
        if (mTRTCCloud != null && point != null) {
            mTRTCCloud.setFocusPosition(point.x, point.y);
        }
    }

    @Override
    public void resumeSource() throws IllegalStateException {
        resumeCapture();
    }

    @Override
    public void pauseSource() throws IllegalStateException {
        pauseCapture();
    }

    @Override
    public void resetSource() {
        if (!mInitState.isInit()) {
            return;
        }
        // The preview is stopped only when a stop would be allowed; the camera state is cleared
        // either way.
        if (mStateChecker.isValidStateCall(RTCCameraStateChecker.RTC_CAMERA_OPERATATION_STOP)) {
            mTRTCCloud.stopLocalPreview();
        }
        mCameraState.resetState();
        // State 2 makes every checked call throw until initSource runs again, and with the cloud
        // dropped, setMirror and setCameraFocusPosition do nothing.
        mInitState.changeInitState(2);
        mTRTCCloud = null;
        mEngineContext = null;
        mEventListener = null;
    }

    @Override
    public void setSurfaceProvider(IRTCSurfaceProvider surfaceProvider) {
        // the camera renders through TRTCCloud's own preview, not a caller's surface
    }

    @Override
    public void setCaptureSize(int width, int height) {
        // Only checks init; size, fps and resolution mode are not passed to TRTCCloud here.
        throwExceptionIfStateInvalid();
    }

    @Override
    public void setCaptureFps(int fps) {
        throwExceptionIfStateInvalid();
    }

    @Override
    public void setVideoResolutionMode(int videoResolutionMode) {
        throwExceptionIfStateInvalid();
    }

    @Override
    public void setFrameAvailableListener(IRTCFrameAvailableListener frameAvailableLis) {
        // frames go from TRTCCloud's camera straight to its encoder
    }

    @Override
    public void setListenerHandler(Handler handler) {
        mListenerHandler = handler;
    }
}
