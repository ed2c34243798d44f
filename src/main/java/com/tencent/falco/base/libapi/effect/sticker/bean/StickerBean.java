package com.tencent.falco.base.libapi.effect.sticker.bean;

public class StickerBean {
    public boolean getCategoryName() { return false; }  // AnchorLiveStickerModule.java:144
    public Object getResType() { return null; }  // AnchorLiveStickerModule.java:146
    public Object getResUrl() { return null; }  // AnchorLiveStickerModule.java:146
}
