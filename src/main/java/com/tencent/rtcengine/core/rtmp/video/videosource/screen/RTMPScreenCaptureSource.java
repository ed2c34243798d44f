/*
 * Exposes screen capture on the live pusher from the engine context as a video source guarded by
 * an init state. initSource must run first. It accepts only an IRTMPEngineContext with a non-null
 * pusher and stores that pusher, and it ignores a repeat call with a warning. The start, stop,
 * pause and resume methods check the init state, throw IllegalStateException if the source is not
 * initialised, and otherwise call the matching pusher method. pauseSource and resumeSource route
 * to the screen-capture variants, and resetSource changes the init state and drops the pusher
 * reference.
 */
package com.tencent.rtcengine.core.rtmp.video.videosource.screen;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtcengine.api.video.videosource.IRTMPScreenCaptureSource;
import com.tencent.rtcengine.core.common.engine.IEngineContext;
import com.tencent.rtcengine.core.common.opengl.ISurfaceProvider;
import com.tencent.rtcengine.core.common.video.videosource.IFrameAvailableListener;
import com.tencent.rtcengine.core.common.video.videosource.IInnerVideoSource;
import com.tencent.rtcengine.core.common.video.videosource.SourceInitState;
import com.tencent.rtcengine.core.rtmp.engine.IRTMPEngineContext;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * <pre>
 * 描述：直播视频源控制接口的实现类，负责直播视频源相关接口的实现。
 *      负责RTMPScreenCaptureSource开始采集
 * 功能：
 * 1. 开始采集屏幕。
 * 2. 暂停采集屏幕。
 * 3. 恢复采集屏幕。
 * 4. 停止采集屏幕。
 * </pre>
 */

public class RTMPScreenCaptureSource implements IInnerVideoSource, IRTMPScreenCaptureSource {
    private static final String TAG = "RTMPScreenCaptureSource";
    /**
     * Records whether initSource has succeeded; the capture and setting methods consult it through
     * throwExceptionIfStateInvalid.
     */
    private SourceInitState mSourceInitState;

    private V2TXLivePusher mLivePusher;
    private Handler mListenerHandler;

    public RTMPScreenCaptureSource() {
        RTCLog.i(TAG, "RTMPScreenCaptureSource constructor.");
        mSourceInitState = new SourceInitState();
    }

    /**
     * Guard run before the capture and setting methods; its message directs callers to
     * setVideoSource on IVideoSourceCtrl.
     */
    private void throwExceptionIfStateInvalid() throws IllegalStateException {
        if (!mSourceInitState.isInit()) {
            throw new IllegalStateException("not init. please call setVideoSource by IVideoSourceCtrl.");
        }
    }

    // 视频源接口
    @Override
    public void initSource(@Nullable IEngineContext engineContext) throws IllegalArgumentException {
        // A second init keeps the pusher from the first call instead of replacing it.
        if (mSourceInitState.isInit()) {
            RTCLog.w(TAG, "initSource: already inited");
            return;
        }
        // The instanceof test on its own also rejects null. Either failure throws
        // IllegalArgumentException and leaves the source uninitialised.
        if (engineContext == null || !(engineContext instanceof IRTMPEngineContext)) {
            RTCLog.e(TAG, "initSource: invalid context, engineContext is null or not IRTMPEngineContext");
            throw new IllegalArgumentException("initSource: invalid context, init failed.");
        }
        // 强制转换
        IRTMPEngineContext rtmpEngineContext = (IRTMPEngineContext) engineContext;
        // The context has the right type but no pusher. Init fails rather than storing null, so
        // the init state is never set alongside a missing pusher.
        if (rtmpEngineContext.getLivePusher() == null) {
            RTCLog.e(TAG, "initSource: Reference to V2TXLivePusher is null, init failed.");
            throw new IllegalArgumentException("initSource: Reference to V2TXLivePusher is null, init failed.");
        }

        RTCLog.i(TAG, "initSource.");
        mLivePusher = rtmpEngineContext.getLivePusher();

        // The state changes only after the pusher is stored, so any thrown argument error above
        // leaves the source uninitialised.
        mSourceInitState.changeInitState(1);
    }

    @Override
    public void resetSource() {
        // Resetting a source that was never initialised is a logged no-op.
        if (!mSourceInitState.isInit()) {
            RTCLog.w(TAG, "resetSource: not inited");
            return;
        }

        RTCLog.i(TAG, "resetSource.");
        mSourceInitState.changeInitState(2);

        if (mLivePusher != null) {
            mLivePusher = null;
        }
    }

    @Override
    public void setFrameAvailableListener(IFrameAvailableListener frameAvailableListener) {

    }

    @Override
    public void setSurfaceProvider(ISurfaceProvider surfaceProvider) {

    }

    @Override
    public void setVideoResolutionMode(int mode) throws IllegalStateException {
        throwExceptionIfStateInvalid();
    }

    @Override
    public void setCaptureFps(int fps) throws IllegalStateException {
        throwExceptionIfStateInvalid();
    }

    @Override
    public void setCaptureSize(int width, int height) throws IllegalStateException, IllegalArgumentException {
        throwExceptionIfStateInvalid();
    }

    @Override
    public void pauseScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "pauseScreenCapture.");
        // Pausing maps to the pusher's pauseVideo rather than a screen-specific call;
        // resumeScreenCapture likewise uses resumeVideo.
        mLivePusher.pauseVideo();
    }

    @Override
    public void pauseSource() throws IllegalStateException {
        RTCLog.i(TAG, "pauseSource.");
        // Generic video-source pause; it gets the init check and the logging from
        // pauseScreenCapture.
        pauseScreenCapture();
    }

    @Override
    public void resumeScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "resumeScreenCapture.");
        mLivePusher.resumeVideo();
    }

    @Override
    public void resumeSource() throws IllegalStateException {
        RTCLog.i(TAG, "resumeSource.");
        // Generic video-source resume, delegating in the same way as pauseSource.
        resumeScreenCapture();
    }

    @Override
    public void startScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "startScreenCapture.");
        mLivePusher.startScreenCapture();
    }

    @Override
    public void stopScreenCapture() throws IllegalStateException {
        throwExceptionIfStateInvalid();
        RTCLog.i(TAG, "stopScreenCapture.");
        mLivePusher.stopScreenCapture();
    }

    @Override
    public void setListenerHandler(@NonNull Handler handler) {
        mListenerHandler = handler;
    }
}
