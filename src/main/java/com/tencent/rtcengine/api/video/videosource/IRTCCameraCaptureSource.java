package com.tencent.rtcengine.api.video.videosource;

/**
 * The RTC engine's built-in camera source.
 */
public interface IRTCCameraCaptureSource extends IRTCVideoBaseSource, ICameraCaptureSource {
}
