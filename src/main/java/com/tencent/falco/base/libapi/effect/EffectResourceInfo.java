package com.tencent.falco.base.libapi.effect;

public class EffectResourceInfo {
    public int effectType;  // EffectRTCVideoPreprocess.java:213
    public int dataMap;  // EffectRTCVideoPreprocess.java:217
    public int dataList;  // EffectRTCVideoPreprocess.java:221
}
