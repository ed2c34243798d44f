package com.tencent.tavsticker.model;

/** Stand-in for the TAV sticker SDK's gesture on a sticker (the maker's PAG sticker renderer, not rebuilt). */
public enum TAVStickerOperationMode {
    OP_NONE,
    OP_DRAG,
    OP_ZOOM_ROTATE
}
