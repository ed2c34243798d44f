package com.tencent.falco.base.libapi.effect;

public class EffectFrame {
    public int format;  // EffectRTCVideoPreprocess.java:44
    public int textureId;  // EffectRTCVideoPreprocess.java:80
    public int width;  // EffectRTCVideoPreprocess.java:166
    public int height;  // EffectRTCVideoPreprocess.java:166
    public int dstWidth;  // EffectRTCVideoPreprocess.java:175
    public int dstHeight;  // EffectRTCVideoPreprocess.java:176
    public Object rotate;  // LightEffectRenderService.java:340
    public Object flip;  // LightEffectRenderService.java:341
    public Object cameraId;  // LightEffectRenderService.java:421
}
