/*
 * Video source whose frames arrive through the SurfaceTexture it exposes, rather than as frame
 * objects. It is initialised with a TRTC engine context and takes a surface provider, listeners,
 * capture size, a fixed size, frame rate and resolution mode. It can be paused, resumed or reset.
 */
package com.tencent.rtcengine.api.video.videosource;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.opengl.IRTCSurfaceProvider;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCFrameAvailableListener;

public interface IRTCCustomTextureSource extends IRTCVideoBaseSource {
    SurfaceTexture getSurfaceTexture();
    void initSource(ITRTCEngineContext engineContext);
    void pauseSource();
    void resetSource();
    void resumeSource();
    void setCaptureFps(int fps);
    void setCaptureSize(int width, int height);
    void setFixSize(int width, int height);
    void setFrameAvailableListener(IRTCFrameAvailableListener rtcFrameAvailabeListener);
    void setListenerHandler(Handler listenerHandler);
    void setSurfaceProvider(IRTCSurfaceProvider surfaceProvider);
    void setVideoResolutionMode(int resolutionMode);
}
