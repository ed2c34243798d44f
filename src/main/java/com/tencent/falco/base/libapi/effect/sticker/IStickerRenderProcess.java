package com.tencent.falco.base.libapi.effect.sticker;

public interface IStickerRenderProcess {
    Object genTavSticker(String arg0, boolean arg1, float arg2, float arg3);  // StickerRender.java:26
    void removeStickerById(String arg0);  // StickerRender.java:42
    Object getRenderStickerById(String arg0);  // StickerRender.java:50
    Object getRenderStickers();  // StickerRender.java:58
    void clearRenderSticker();  // AnchorLiveStickerModule.java:96
}
