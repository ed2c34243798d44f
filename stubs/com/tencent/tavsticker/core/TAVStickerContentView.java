package com.tencent.tavsticker.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the TAV sticker SDK's content view (the maker's PAG sticker renderer, not rebuilt): the layer the
 * edit views of a sticker context stand in.
 */
public class TAVStickerContentView extends FrameLayout {
    public TAVStickerContentView(Context context) {
        super(context);
    }
}
