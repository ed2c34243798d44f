package com.tencent.rtcengine.api.video;

import com.tencent.rtcengine.api.video.videosource.IRTCCameraCaptureSource;

public class IRTCVideoSourceCtrl {
    public Object getCurrentVideoSource(Class<IRTCCameraCaptureSource> arg0) { return null; }  // TRTCPreviewService.java:255
    public void setVideoSource(IRTCCameraCaptureSource arg0) {}  // TRTCPreviewService.java:262
}
