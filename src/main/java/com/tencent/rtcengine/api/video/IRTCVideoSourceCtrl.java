package com.tencent.rtcengine.api.video;

import com.tencent.rtcengine.api.video.videosource.IRTCVideoBaseSource;

/**
 * The engine's current video source: setting one initialises it on the engine and resets the one before.
 */
public interface IRTCVideoSourceCtrl {
    <T extends IRTCVideoBaseSource> T getCurrentVideoSource(Class<T> clazz);

    void setVideoSource(IRTCVideoBaseSource source);
}
