package com.tencent.falco.base.libapi.effect.sticker;

import com.tencent.tavsticker.model.TAVSticker;

import java.util.List;

/** The stickers the effect renderer draws over the anchor's picture. */
public interface IStickerRenderProcess {
    /** A new sticker of the given sticker file, editable or not, shown from inPoint to outPoint. */
    TAVSticker genTavSticker(String stickerPath, boolean canEdit, float inPoint, float outPoint);

    void addRenderSticker(TAVSticker sticker);

    void removeStickerById(String id);

    TAVSticker getRenderStickerById(String id);

    List<TAVSticker> getRenderStickers();

    void clearRenderSticker();
}
