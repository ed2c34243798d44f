/*
 * Listener type for available video frames; it declares no methods.
 */
package com.tencent.rtcengine.core.common.video.videosource;

public interface IFrameAvailableListener {
}
