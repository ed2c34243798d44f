/*
 * Static, stateless hooks for the sticker edit views: one for a touch or border change, one for a
 * move, scale or rotate. Each writes a single debug line under one tag, with the sticker id and
 * the values passed in.
 */
package com.tencent.ilive.livestickercomponent.editer.dispatcher;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.tavsticker.model.TAVSticker;
import com.tencent.tavsticker.model.TAVStickerOperationMode;

/** Where the edit views report their sticker touches and changes; nothing in the room listens, so they are logged. */
public class StickerEventDispatcher {
    private static final String TAG = "StickerEventDispatcher";

    public static void onStickerStatusChanged(TAVSticker sticker, boolean touching, boolean drawBorder) {
        // The sticker id is read while the message is built, so a null sticker throws before
        // anything is logged.
        LiveLogger.d(TAG, "sticker " + sticker.getStickerId() + " touching " + touching + " border " + drawBorder);
    }

    public static void onStickerDataChanged(TAVSticker sticker, TAVStickerOperationMode mode, float centerX,
                                            float centerY, float scale, float angle) {
        LiveLogger.d(TAG, "sticker " + sticker.getStickerId() + " " + mode + " centre " + centerX + "," + centerY
                + " scale " + scale + " angle " + angle);
    }
}
