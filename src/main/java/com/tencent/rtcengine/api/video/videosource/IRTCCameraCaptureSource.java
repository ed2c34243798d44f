package com.tencent.rtcengine.api.video.videosource;

public class IRTCCameraCaptureSource {
}
