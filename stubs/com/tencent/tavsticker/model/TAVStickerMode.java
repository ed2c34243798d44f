package com.tencent.tavsticker.model;

/** Stand-in for the TAV sticker SDK's sticker view mode (the maker's PAG sticker renderer, not rebuilt). */
public enum TAVStickerMode {
    INACTIVE,
    ACTIVE
}
