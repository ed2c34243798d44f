package com.tencent.rtcengine.api.video.videosource;

/**
 * A video source the engine's video source control takes.
 */
public interface IRTCVideoBaseSource {
}
