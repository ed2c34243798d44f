/*
 * Creates a video source of the interface type passed, typed by that class.
 */
package com.tencent.rtcengine.api.video;

import com.tencent.rtcengine.api.video.videosource.IRTCVideoBaseSource;

public interface IRTCVideoSourceFactory {
    <T extends IRTCVideoBaseSource> T createVideoSource(Class<T> clazz);
}
