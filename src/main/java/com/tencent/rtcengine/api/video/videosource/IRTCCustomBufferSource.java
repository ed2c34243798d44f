/*
 * Video source that is handed frame objects through fillCustomVideoFrame. It is initialised with a
 * TRTC engine context and given a surface provider, frame-available listener and listener handler.
 * It takes a capture size, frame rate and resolution mode, and can be paused, resumed or reset.
 */
package com.tencent.rtcengine.api.video.videosource;

import android.os.Handler;
import com.tencent.rtcengine.api.video.data.RTCVideoFrameBase;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.opengl.IRTCSurfaceProvider;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCFrameAvailableListener;

public interface IRTCCustomBufferSource extends IRTCVideoBaseSource {
    void fillCustomVideoFrame(RTCVideoFrameBase videoFrame);
    void initSource(ITRTCEngineContext engineContext);
    void pauseSource();
    void resetSource();
    void resumeSource();
    void setCaptureFps(int fps);
    void setCaptureSize(int width, int height);
    void setFrameAvailableListener(IRTCFrameAvailableListener rtcFrameAvailableListener);
    void setListenerHandler(Handler listenerHandler);
    void setSurfaceProvider(IRTCSurfaceProvider rtcSurfaceProvider);
    void setVideoResolutionMode(int resolutionMode);
}
