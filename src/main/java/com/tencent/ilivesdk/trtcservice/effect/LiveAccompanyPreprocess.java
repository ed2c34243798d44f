package com.tencent.ilivesdk.trtcservice.effect;

public class LiveAccompanyPreprocess {
    public void resetRenderService(boolean arg0) {}  // TRTCPreviewService.java:136
    public void setAccompanyMirror(boolean arg0) {}  // TRTCPreviewService.java:324
}
