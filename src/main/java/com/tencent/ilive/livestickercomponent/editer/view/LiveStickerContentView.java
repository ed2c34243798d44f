package com.tencent.ilive.livestickercomponent.editer.view;

import android.content.Context;

import com.tencent.tavsticker.core.TAVStickerContentView;
import com.tencent.tavsticker.utils.ViewUtils;

/** The layer the anchor's stickers are edited in; a dragged sticker snaps to its centre lines within a threshold. */
public class LiveStickerContentView extends TAVStickerContentView {
    /** How near (px) the centre lines a dragged sticker snaps to them. */
    public static final int DRAG_ADSORPTION_THRESHOLD = ViewUtils.dip2px(5f);

    public LiveStickerContentView(Context context) {
        super(context);
    }
}
