package com.tencent.ilivesdk.beautyfilterservice_interface;

import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;

import com.tencent.falco.base.libapi.effect.EffectResourceInterface;

import com.tencent.falco.base.libapi.effect.EffectRenderInterface;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface BeautyFilterServiceInterface extends ServiceBaseInterface {
    Object getEffectInitService();  // TRTCMediaService.java:70
    EffectRenderInterface getEffectRenderService();  // EffectRTCVideoPreprocess.java:121
    EffectResourceInterface getEffectResourceService();  // EffectRTCVideoPreprocess.java:122
    void getEffectConfigService();  // FaceFilterModule.java:370
    EffectDownloadInterface getEffectDownloadService();  // FaceFilterModule.java:431
    boolean isBeautyEnable(EffectProcessItem arg0);  // FaceFilterModule.java:462
}
