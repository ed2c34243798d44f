package com.tencent.rtcengine.api.videoprocess;

import com.tencent.ilivesdk.trtcservice.effect.EffectRTCVideoPreprocess;

public class IRTCVideoPreProcessorCtrl {
    public void removePreProcessorModel(EffectRTCVideoPreprocess arg0) {}  // TRTCPreviewService.java:88
    public void addPreProcessorModel(EffectRTCVideoPreprocess arg0) {}  // TRTCPreviewService.java:89
}
