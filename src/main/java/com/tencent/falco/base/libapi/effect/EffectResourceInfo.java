package com.tencent.falco.base.libapi.effect;

public class EffectResourceInfo {
    public int effectType;  // EffectRTCVideoPreprocess.java:213
    public int dataMap;  // EffectRTCVideoPreprocess.java:217
    public int dataList;  // EffectRTCVideoPreprocess.java:221
    public EffectProcessItem selectedItem;  // FaceFilterModule.java:82
    public Object itemListShowType;  // FaceFilterModule.java:267
    public Object itemListShowHeight;  // FaceFilterModule.java:267
    public Object selectedTab;  // FaceFilterModule.java:275
    public boolean dataMapListEmpty() { return false; }  // MagicButtonModule.java:133
}
