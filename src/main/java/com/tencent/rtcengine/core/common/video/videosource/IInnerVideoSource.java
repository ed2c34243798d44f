package com.tencent.rtcengine.core.common.video.videosource;

import android.os.Handler;

import com.tencent.rtcengine.core.common.engine.IEngineContext;
import com.tencent.rtcengine.core.common.opengl.ISurfaceProvider;

/**
 * What an engine's video control does with a source it is given: initialise it on the engine's context, hand it
 * the listener handler, pause/resume it, reset it when it is replaced.
 */
public interface IInnerVideoSource {
    void initSource(IEngineContext engineContext) throws IllegalArgumentException;

    void pauseSource() throws IllegalStateException;

    void resumeSource() throws IllegalStateException;

    void resetSource();

    void setCaptureFps(int fps) throws IllegalStateException;

    void setCaptureSize(int width, int height) throws IllegalStateException, IllegalArgumentException;

    void setVideoResolutionMode(int mode) throws IllegalStateException;

    void setFrameAvailableListener(IFrameAvailableListener frameAvailableListener);

    void setSurfaceProvider(ISurfaceProvider surfaceProvider);

    void setListenerHandler(Handler handler);
}
