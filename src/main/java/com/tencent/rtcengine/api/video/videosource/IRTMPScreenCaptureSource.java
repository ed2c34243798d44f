package com.tencent.rtcengine.api.video.videosource;

import android.os.Handler;
import com.tencent.rtcengine.core.common.engine.IEngineContext;
import com.tencent.rtcengine.core.common.opengl.ISurfaceProvider;
import com.tencent.rtcengine.core.common.video.videosource.IFrameAvailableListener;

public interface IRTMPScreenCaptureSource {
    void initSource(IEngineContext engineContext);
    void pauseScreenCapture();
    void pauseSource();
    void resetSource();
    void resumeScreenCapture();
    void resumeSource();
    void setCaptureFps(int fps);
    void setCaptureSize(int width, int height);
    void setFrameAvailableListener(IFrameAvailableListener frameAvailableListener);
    void setListenerHandler(Handler handler);
    void setSurfaceProvider(ISurfaceProvider surfaceProvider);
    void setVideoResolutionMode(int mode);
    void startScreenCapture();
    void stopScreenCapture();
}
