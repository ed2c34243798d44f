package com.tencent.falco.base.libapi.effect.sticker;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface StickerStoreServiceInterface extends ServiceBaseInterface {
    void loadStickerResource();  // AnchorLiveStickerModule.java:114
    void getStickers();  // AnchorLiveStickerModule.java:183
}
