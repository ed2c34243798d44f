package com.tencent.rtcengine.api.video.videosource;

import android.graphics.Point;
import com.tencent.ilivesdk.trtcservice.TRTCPreviewService;

public class IRTCCameraCaptureSource {
    public void setCameraFocusPosition(Point arg0) {}  // TRTCPreviewService.java:202
    public void switchCamera() {}  // TRTCPreviewService.java:226
    public void setCameraEventListener(TRTCPreviewService arg0) {}  // TRTCPreviewService.java:264
    public void startCapture(int arg0) {}  // TRTCPreviewService.java:269
    public void pauseCapture() {}  // TRTCPreviewService.java:284
    public void resumeCapture() {}  // TRTCPreviewService.java:296
    public void stopCapture() {}  // TRTCPreviewService.java:310
    public void setMirror(boolean arg0) {}  // TRTCPreviewService.java:322
}
