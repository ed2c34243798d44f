/*
 * Callback through which a video source hands each new frame onward.
 */
package com.tencent.rtcengine.core.trtc.video.videosource;

import com.tencent.rtcengine.api.video.data.RTCVideoFrameBase;

public interface IRTCFrameAvailableListener {
    void onRTCFrameAvailable(RTCVideoFrameBase videoFrame);
}
