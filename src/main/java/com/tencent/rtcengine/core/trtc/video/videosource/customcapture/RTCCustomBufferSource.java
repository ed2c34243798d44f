/*
 * Lets the app push its own video frames: after initialisation, each frame handed to
 * fillCustomVideoFrame is passed unchanged to the frame-available listener the engine registered.
 * initSource and resetSource change the shared init state, and resetSource also drops the
 * listener. After a reset, a frame that passes the init check is logged and discarded until a new
 * listener is set. The pause, resume, size, rate, handler and surface calls do nothing, because no
 * capture device or surface sits behind this source.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.customcapture;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.rtcengine.api.video.data.RTCVideoFrameBase;
import com.tencent.rtcengine.api.video.videosource.IRTCCustomBufferSource;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.opengl.IRTCSurfaceProvider;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCFrameAvailableListener;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCInnerVideoSource;
import com.tencent.rtcengine.core.trtc.video.videosource.RTCSourceInitState;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * 自采集视频，Buffer
 */
public class RTCCustomBufferSource implements IRTCInnerVideoSource, IRTCCustomBufferSource {
    private static final String TAG = "RTCCustomBufferSource";

    private RTCSourceInitState mInitState;
    private IRTCFrameAvailableListener mRTCFrameAvailableListener;

    public RTCCustomBufferSource() {
        RTCLog.i(TAG, "RTCCustomBufferSource.");
        mInitState = new RTCSourceInitState();
    }

    @Override
    public void fillCustomVideoFrame(RTCVideoFrameBase videoFrame) throws IllegalStateException {
        if (!mInitState.isInit()) {
            String msg = "fillCustomVideoFrame, not init.";
            RTCLog.e(TAG, msg);
            throw new IllegalStateException("not init. please call setVideoSource by RTCVideoCtrl.");
        }
        // Reads the field once, so the null check and the call use the same listener even if
        // resetSource or setFrameAvailableListener replaces it in between.
        IRTCFrameAvailableListener listener = mRTCFrameAvailableListener;
        if (listener == null) {
            RTCLog.e(TAG, "RTCFrameAvailableListener is null.");
            return;
        }
        listener.onRTCFrameAvailable(videoFrame);
    }

    @Override
    public void initSource(@Nullable ITRTCEngineContext engineContext) throws IllegalArgumentException {
        RTCLog.i(TAG, "initSource.");
        mInitState.changeInitState(1);
    }

    @Override
    public void pauseSource() throws IllegalStateException {
        // Nothing to do
    }

    @Override
    public void resetSource() {
        RTCLog.i(TAG, "resetSource.");
        mInitState.changeInitState(2);
        mRTCFrameAvailableListener = null;
    }

    @Override
    public void resumeSource() throws IllegalStateException {
        // Nothing to do
    }

    @Override
    public void setCaptureFps(int fps) throws IllegalStateException {
        // Nothing to do
    }

    @Override
    public void setCaptureSize(int width, int height) throws IllegalStateException, IllegalArgumentException {
        // Nothing to do
    }

    @Override
    public void setFrameAvailableListener(IRTCFrameAvailableListener rtcFrameAvailableListener) {
        mRTCFrameAvailableListener = rtcFrameAvailableListener;
    }

    @Override
    public void setListenerHandler(@NonNull Handler listenerHandler) {
        // Nothing to do
    }

    @Override
    public void setSurfaceProvider(IRTCSurfaceProvider rtcSurfaceProvider) {
        // Nothing to do
    }

    @Override
    public void setVideoResolutionMode(int resolutionMode) throws IllegalStateException {
        // Nothing to do
    }
}
