package com.tencent.rtcengine.core.common.video.videosource;

import android.os.Bundle;
import android.os.Handler;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.data.RTCScreenCaptureParams;
import com.tencent.rtcengine.api.video.videosource.IRTCScreenCaptureEventListener;
import com.tencent.rtcengine.core.common.engine.IEngineContext;
import com.tencent.rtcengine.core.common.opengl.ISurfaceProvider;

public interface IInnerVideoSource {
    void initSource(IEngineContext engineContext);
    void onScreenCaptureError(int errno, String errMsg, Bundle extraInfo);
    void onScreenCapturePaused(int reason);
    void onScreenCaptureResumed(int reason);
    void onScreenCaptureStarted();
    void onScreenCaptureStopped(int reason);
    void pauseScreenCapture();
    void pauseSource();
    void resetSource();
    void resumeScreenCapture();
    void resumeSource();
    void setCaptureFps(int fps);
    void setCaptureSize(int width, int height);
    void setFrameAvailableListener(IFrameAvailableListener frameAvailableListener);
    void setListenerHandler(Handler handler);
    void setScreenCaptureListener(IRTCScreenCaptureEventListener screenCaptureEventListener);
    void setSurfaceProvider(ISurfaceProvider surfaceProvider);
    void setVideoResolutionMode(int mode);
    void startScreenCapture(RTCVideoQualityParams qualityParams, RTCScreenCaptureParams rtcScreenCaptureParams);
    void stopScreenCapture();
}
