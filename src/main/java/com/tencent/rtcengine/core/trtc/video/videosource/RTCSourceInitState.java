package com.tencent.rtcengine.core.trtc.video.videosource;

public class RTCSourceInitState {
}
