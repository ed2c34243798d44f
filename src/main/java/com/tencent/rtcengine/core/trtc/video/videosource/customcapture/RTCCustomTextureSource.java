/*
 * Supplies a SurfaceTexture that the app renders its own frames into, and reports each new frame
 * to the engine as a texture frame carrying the provider's OES texture id, EGL context and fixed
 * size. getSurfaceTexture needs initSource first, or it throws, and setSurfaceProvider first, or
 * it returns null. One RTCTextureFrame is built lazily and reused for each notification, so a
 * change of texture id or size must clear or rebuild it; getSurfaceTexture and setFixSize do this.
 * resetSource detaches the surface listener and drops the cached frame.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.customcapture;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.rtcengine.api.video.data.RTCTextureFrame;
import com.tencent.rtcengine.api.video.videosource.IRTCCustomTextureSource;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.opengl.IRTCSurfaceProvider;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCFrameAvailableListener;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCInnerVideoSource;
import com.tencent.rtcengine.core.trtc.video.videosource.RTCSourceInitState;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * 视频源，自采集TextureFrame
 *
 * 限制版本 API_LEVEL 17
 */
@RequiresApi(api = 17)
public class RTCCustomTextureSource implements IRTCInnerVideoSource, IRTCCustomTextureSource {
    private static final String TAG = "RTCCustomTextureSource";
    private static final int INVALID_TEXTURE_ID = 0;

    private IRTCSurfaceProvider mSurfaceProvider;
    private int mWidth;
    private int mHeight;
    private RTCSourceInitState mInitState;
    private IRTCFrameAvailableListener mRTCFrameAvailableListener;
    private SurfaceTexture mSurfaceTexture;
    private RTCTextureFrame mTextureFrame;
    private int mTextureId = INVALID_TEXTURE_ID;
    /**
     * Called by the SurfaceTexture for each frame the app draws. It hands the engine the same
     * cached frame object each time rather than a new one, and only logs when no engine listener
     * is set.
     */
    private SurfaceTexture.OnFrameAvailableListener mOnFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (mRTCFrameAvailableListener == null) {
                RTCLog.e(TAG, "RTCFrameAvailableListener is null.");
                return;
            }
            mRTCFrameAvailableListener.onRTCFrameAvailable(getTextureFrame());
        }
    };

    public RTCCustomTextureSource() {
        RTCLog.i(TAG, "RTCCustomTextureSource.");
        mInitState = new RTCSourceInitState();
    }

    @NonNull
    private RTCTextureFrame generateFrame() {
        EGLContext eglContext = null;
        if (mSurfaceProvider != null && mSurfaceProvider.getEglContext() != null) {
            // 防御性处理(NPE)
            eglContext = (EGLContext) mSurfaceProvider.getEglContext().getContext();
        }
        return new RTCTextureFrame.Builder()
                .setTextureType(2)
                .setWidthAndHeight(mWidth, mHeight)
                .setTextureWithContext14(eglContext, mTextureId)
                .build();
    }

    @NonNull
    private RTCTextureFrame getTextureFrame() {
        // Built only on first use after a reset, a new surface or a size change; otherwise the
        // cached frame is returned as it is.
        if (mTextureFrame == null) {
            RTCLog.i(TAG, "generate new frame.");
            mTextureFrame = generateFrame();
        }
        return mTextureFrame;
    }

    @Override
    @Nullable
    public SurfaceTexture getSurfaceTexture() throws IllegalStateException {
        if (!mInitState.isInit()) {
            String msg = "getSurfaceTexture, not init.";
            RTCLog.e(TAG, msg);
            throw new IllegalStateException("not init. please call setVideoSource by RTCVideoCtrl.");
        }

        if (mSurfaceProvider == null) {
            RTCLog.e(TAG, "mSurfaceProvider not set.");
            return null;
        }

        // Each call takes the provider's current OES texture id and creates a new SurfaceTexture
        // on it. Clearing the cached frame makes the next notification build a frame with this id
        // instead of the old one.
        mTextureId = mSurfaceProvider.getOesTextureId();
        mTextureFrame = null;
        SurfaceTexture surfaceTexture = new SurfaceTexture(mTextureId);
        surfaceTexture.setDefaultBufferSize(mWidth, mHeight);
        surfaceTexture.setOnFrameAvailableListener(mOnFrameAvailableListener);
        mSurfaceTexture = surfaceTexture;
        return surfaceTexture;
    }

    @Override
    public void initSource(@Nullable ITRTCEngineContext engineContext) throws IllegalArgumentException {
        RTCLog.i(TAG, "initSource.");
        mInitState.changeInitState(1);
    }

    @Override
    public void pauseSource() {
        // Nothing to do
    }

    @Override
    public void resetSource() {
        RTCLog.i(TAG, "resetSource.");
        mInitState.changeInitState(2);
        // Detaching the listener stops further frames from this surface reaching the engine; the
        // engine listener field itself is kept.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(null);
        }
        mTextureFrame = null;
    }

    @Override
    public void resumeSource() {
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
    public void setFixSize(int width, int height) {
        RTCLog.i(TAG, "setFixSize, width=" + width + ":height=" + height + ",old width=" + mWidth + ":old height=" + mHeight);
        // The same size returns early, so repeated setFixSize(1280, 720) calls neither rebuild the
        // frame nor touch the surface. A new size rebuilds the cached frame at once and, if a
        // surface already exists, resizes its buffer to match.
        if (width == mWidth && height == mHeight) {
            return;
        }
        mWidth = width;
        mHeight = height;
        mTextureFrame = generateFrame();
        if (mSurfaceTexture == null) {
            return;
        }
        mSurfaceTexture.setDefaultBufferSize(width, height);
    }

    @Override
    public void setFrameAvailableListener(IRTCFrameAvailableListener rtcFrameAvailabeListener) {
        mRTCFrameAvailableListener = rtcFrameAvailabeListener;
    }

    @Override
    public void setListenerHandler(@NonNull Handler listenerHandler) {
        // Nothing to do
    }

    @Override
    public void setSurfaceProvider(@NonNull IRTCSurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    @Override
    public void setVideoResolutionMode(int resolutionMode) throws IllegalStateException {
        // Nothing to do
    }
}
