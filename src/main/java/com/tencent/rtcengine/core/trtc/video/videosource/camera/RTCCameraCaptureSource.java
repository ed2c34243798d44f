package com.tencent.rtcengine.core.trtc.video.videosource.camera;

public class RTCCameraCaptureSource {
}
