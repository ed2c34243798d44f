package com.tencent.falco.base.libapi.effect.sticker;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.effect.sticker.bean.StickerBean;

import java.util.List;

/**
 * The stickers an anchor can put on the live picture, by tab.
 */
public interface StickerStoreServiceInterface extends ServiceBaseInterface {
    /** Fills the store with its stickers. */
    void loadStickerResource();

    /** The stickers loaded so far, in the order they were added. */
    List<StickerBean> getStickers();
}
