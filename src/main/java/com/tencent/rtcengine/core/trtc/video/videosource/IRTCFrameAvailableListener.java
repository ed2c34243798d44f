package com.tencent.rtcengine.core.trtc.video.videosource;

public interface IRTCFrameAvailableListener {
}
