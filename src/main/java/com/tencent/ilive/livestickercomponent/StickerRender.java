/*
 * Wraps an optional IStickerRenderProcess that holds the finished stickers drawn on the stream.
 * Each method forwards to it. When the process is null, the methods do nothing or return null.
 */
package com.tencent.ilive.livestickercomponent;

import android.text.TextUtils;

import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.tavsticker.model.TAVSticker;

import java.util.List;

public class StickerRender {

    private final IStickerRenderProcess mStickerRenderProcess;

    public StickerRender(IStickerRenderProcess renderProcess) {
        this.mStickerRenderProcess = renderProcess;
    }

    /**
     * inPoint and outPoint give the sticker's time range. StickerEditer passes 0 and
     * Integer.MAX_VALUE so the sticker has no time limit.
     */
    public TAVSticker genTavSticker(String stickerJson, boolean canEdit, float inPoint, float outPoint) {
        if (mStickerRenderProcess == null) {
            return null;
        }
        return mStickerRenderProcess.genTavSticker(stickerJson, canEdit, inPoint, outPoint);
    }

    public void loadSticker(TAVSticker sticker) {
        if (mStickerRenderProcess == null) {
            return;
        }
        mStickerRenderProcess.addRenderSticker(sticker);

    }

    public void removeStickerById(String id) {
        // An empty or null id is ignored, so a missing id never reaches the render process.
        if (mStickerRenderProcess == null || TextUtils.isEmpty(id)) {
            return;
        }
        mStickerRenderProcess.removeStickerById(id);
    }

    public TAVSticker getRenderStickerById(String id) {
        // Returns null for an empty id or a missing process. Callers pass the result on without
        // checking it.
        if (mStickerRenderProcess == null || TextUtils.isEmpty(id)) {
            return null;
        }
        return mStickerRenderProcess.getRenderStickerById(id);
    }

    public List<TAVSticker> getRenderStickers() {
        if (mStickerRenderProcess == null) {
            return null;
        }
        return mStickerRenderProcess.getRenderStickers();
    }



}
