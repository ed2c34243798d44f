package com.tencent.tavsticker.core;

import com.tencent.tavsticker.model.TAVSticker;

/** Stand-in for the TAV sticker SDK's source of edit views (the maker's PAG sticker renderer, not rebuilt). */
public interface ITAVStickerContextDataSource {
    TAVStickerEditView loadSticker(TAVStickerContext stickerContext, TAVSticker sticker);
}
