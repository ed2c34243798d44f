package com.tencent.tavsticker.core;

import android.view.MotionEvent;

import com.tencent.tavsticker.model.TAVSticker;
import com.tencent.tavsticker.model.TAVStickerOperationMode;

/** Stand-in for the TAV sticker SDK's sticker gesture listener (the maker's PAG sticker renderer, not rebuilt). */
public interface ITAVStickerEventListener {
    void onStickerClick(TAVSticker sticker, MotionEvent event);

    void onTouchBegin(TAVSticker sticker, MotionEvent event);

    void onTouchEnd(TAVSticker sticker, MotionEvent event);

    void onDataChanged(TAVSticker sticker, TAVStickerOperationMode mode, float centerX, float centerY, float scale, float angle);
}
