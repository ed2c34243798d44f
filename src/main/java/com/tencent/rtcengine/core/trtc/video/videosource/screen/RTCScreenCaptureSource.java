/*
 * Wraps TRTCCloud screen capture behind the engine's video source and screen capture interfaces.
 * initSource must run first: it takes the TRTCCloud from an ITRTCEngineContext, stores it and
 * passes 1 to the init state. The control methods check that state and then forward to the stored
 * TRTCCloud. Capture events arrive through the inner listener methods and are posted to the
 * registered public listener through the stored Handler. resetSource passes 2 to the init state
 * and drops the listener, handler and TRTCCloud reference.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.screen;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.data.RTCScreenCaptureParams;
import com.tencent.rtcengine.api.video.videosource.IRTCScreenCaptureEventListener;
import com.tencent.rtcengine.api.video.videosource.IRTCScreenCaptureSource;
import com.tencent.rtcengine.core.common.engine.IEngineContext;
import com.tencent.rtcengine.core.common.opengl.ISurfaceProvider;
import com.tencent.rtcengine.core.common.video.videosource.IFrameAvailableListener;
import com.tencent.rtcengine.core.common.video.videosource.IInnerVideoSource;
import com.tencent.rtcengine.core.common.video.videosource.SourceInitState;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.utils.RTCConvertHelper;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.thread.RTCListenerThreadHelper;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * Serves two roles: the engine drives it as a video source, and the capture layer calls it back
 * through IRTCInnerScreenCaptureEventListener.
 */
public class RTCScreenCaptureSource implements IInnerVideoSource, IRTCScreenCaptureSource,
        IRTCInnerScreenCaptureEventListener {
    private static final String TAG = "RTCScreenCaptureSource";

    /**
     * Set by setScreenCaptureListener and cleared by resetSource. Each callback copies it into a
     * local first, so the posted lambda still has a listener if the field is cleared after the
     * null check.
     */
    private IRTCScreenCaptureEventListener mScreenCaptureEventListener;
    /**
     * Thread target handed to RTCListenerThreadHelper for every forwarded event; set independently
     * of init and cleared on reset.
     */
    private Handler mListenerHandler;
    /**
     * Assigned only by initSource after a null check, and nulled by resetSource.
     */
    private TRTCCloud mTRTCCloud;
    private SourceInitState mSourceInitState;

    public RTCScreenCaptureSource() {
        RTCLog.i(TAG, "RTCScreenCaptureSource constructor.");
        mSourceInitState = new SourceInitState();
    }

    /**
     * Called first by every method that reaches mTRTCCloud, so an uninitialized source fails with
     * IllegalStateException instead of calling a missing cloud.
     */
    private void throwExceptionIfStateInvalid() throws IllegalStateException {
        if (!mSourceInitState.isInit()) {
            throw new IllegalStateException("not init. please call setVideoSource by RTCVideoCtrl.");
        }
    }

    /**
     * A second call while initialized only logs and keeps the first TRTCCloud. All checks run
     * before any field or state changes, so a failed call leaves the source uninitialized and can
     * be retried.
     */
    @Override
    public void initSource(@Nullable IEngineContext engineContext) throws IllegalArgumentException {
        if (mSourceInitState.isInit()) {
            RTCLog.w(TAG, "initSource: already inited");
            return;
        }

        if (engineContext == null || !(engineContext instanceof ITRTCEngineContext)) {
            RTCLog.e(TAG, "initSource: invalid context, engineContext is null or not ITRTCEngineContext");
            throw new IllegalArgumentException("initSource: invalid context, init failed.");
        }

        ITRTCEngineContext context = (ITRTCEngineContext) engineContext;
        if (context.getTRTCCloud() == null) {
            RTCLog.e(TAG, "initSource: Reference to TRTCCloud is null, init failed.");
            throw new IllegalArgumentException("initSource: Reference to TRTCCloud is null, init failed.");
        }

        RTCLog.i(TAG, "initSource.");
        mTRTCCloud = context.getTRTCCloud();
        // The state is marked only after mTRTCCloud is assigned, so a passing init check always
        // has a cloud to call.
        mSourceInitState.changeInitState(1);
    }

    /**
     * Each capture callback follows the same pattern: log, copy the listener, drop the event with
     * a log if none is set, else post it with the original arguments to the listener handler.
     */
    @Override
    public void onScreenCaptureError(final int errno, final String errMsg, final Bundle extraInfo) {
        RTCLog.i(TAG, "onScreenCaptureError: code " + errno + ", msg " + errMsg);

        final IRTCScreenCaptureEventListener listener = mScreenCaptureEventListener;
        if (listener == null) {
            RTCLog.i(TAG, "onScreenCaptureError: listener==null. [Miss]");
            return;
        }

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            listener.onScreenCaptureError(errno, errMsg, extraInfo);
        });
    }

    @Override
    public void onScreenCapturePaused(final int reason) {
        RTCLog.i(TAG, "onScreenCapturePaused.");

        final IRTCScreenCaptureEventListener listener = mScreenCaptureEventListener;
        if (listener == null) {
            RTCLog.i(TAG, "onScreenCapturePaused: listener==null. [Miss]");
            return;
        }

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            listener.onScreenCapturePaused(reason);
        });
    }

    @Override
    public void onScreenCaptureResumed(final int reason) {
        RTCLog.i(TAG, "onScreenCaptureResumed.");

        final IRTCScreenCaptureEventListener listener = mScreenCaptureEventListener;
        if (listener == null) {
            RTCLog.i(TAG, "onScreenCaptureResumed: listener==null. [Miss]");
            return;
        }

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            listener.onScreenCaptureResumed(reason);
        });
    }

    @Override
    public void onScreenCaptureStarted() {
        RTCLog.i(TAG, "onScreenCaptureStarted.");

        final IRTCScreenCaptureEventListener listener = mScreenCaptureEventListener;
        if (listener == null) {
            RTCLog.i(TAG, "onScreenCaptureStarted: listener==null. [Miss]");
            return;
        }

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            listener.onScreenCaptureStarted();
        });
    }

    @Override
    public void onScreenCaptureStopped(final int reason) {
        RTCLog.i(TAG, "onScreenCaptureStopped: " + reason);

        final IRTCScreenCaptureEventListener listener = mScreenCaptureEventListener;
        if (listener == null) {
            RTCLog.i(TAG, "onScreenCaptureStopped: listener==null. [Miss]");
            return;
        }

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            listener.onScreenCaptureStopped(reason);
        });
    }

    @Override
    public void pauseScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "pauseScreenCapture.");
        mTRTCCloud.pauseScreenCapture();
    }

    /**
     * Delegates to pauseScreenCapture, so it inherits that method's init check and throws
     * IllegalStateException before init.
     */
    @Override
    public void pauseSource() throws IllegalStateException {
        RTCLog.i(TAG, "pauseSource.");
        pauseScreenCapture();
    }

    /**
     * A call before init, or a repeated reset, only logs a warning. The state change comes before
     * the fields are cleared.
     */
    @Override
    public void resetSource() {
        if (!mSourceInitState.isInit()) {
            RTCLog.w(TAG, "resetSource: not inited");
            return;
        }

        RTCLog.i(TAG, "resetSource.");
        mSourceInitState.changeInitState(2);
        // The handler and listener must be set again before events are delivered to a listener
        // after any later init.
        mListenerHandler = null;
        mScreenCaptureEventListener = null;
        if (mTRTCCloud != null) {
            mTRTCCloud = null;
        }
    }

    @Override
    public void resumeScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "resumeScreenCapture.");
        mTRTCCloud.resumeScreenCapture();
    }

    @Override
    public void resumeSource() throws IllegalStateException {
        RTCLog.i(TAG, "resumeSource.");
        resumeScreenCapture();
    }

    /**
     * Runs only the init check, so it throws before init and otherwise has no effect.
     */
    @Override
    public void setCaptureFps(int fps) throws IllegalStateException {
        throwExceptionIfStateInvalid();
    }

    @Override
    public void setCaptureSize(int width, int height) throws IllegalStateException, IllegalArgumentException {
        throwExceptionIfStateInvalid();
    }

    /**
     * No init check, so the handler can be set before initSource; it is kept until resetSource.
     */
    @Override
    public void setListenerHandler(@NonNull Handler handler) {
        mListenerHandler = handler;
    }

    /**
     * Accepts null, which makes every later capture callback log and drop its event.
     */
    @Override
    public void setScreenCaptureListener(IRTCScreenCaptureEventListener screenCaptureEventListener) {
        mScreenCaptureEventListener = screenCaptureEventListener;
    }

    @Override
    public void setSurfaceProvider(ISurfaceProvider surfaceProvider) {
        return;
    }

    @Override
    public void setVideoResolutionMode(int resolutionMode) throws IllegalStateException {
        throwExceptionIfStateInvalid();
    }

    /**
     * Both parameter objects are converted to TRTC types through RTCConvertHelper before capture
     * starts with them.
     */
    @Override
    public void startScreenCapture(RTCVideoQualityParams qualityParams, RTCScreenCaptureParams rtcScreenCaptureParams) throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "startScreenCapture.");
        TRTCCloudDef.TRTCVideoEncParam encodeParams = RTCConvertHelper.convertVideoQualityToEncodeParams(qualityParams);
        TRTCCloudDef.TRTCScreenShareParams shareParams = RTCConvertHelper.convertScreenCaptureParamToScreenShareParam(rtcScreenCaptureParams);
        mTRTCCloud.startScreenCapture(encodeParams, shareParams);
    }

    @Override
    public void stopScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "stopScreenCapture.");
        mTRTCCloud.stopScreenCapture();
    }

    @Override
    public void setFrameAvailableListener(IFrameAvailableListener frameAvailableListener) {

    }
}
