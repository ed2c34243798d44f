/*
 * Holds a concurrent list of stickers that callers add, look up by id, remove and clear through
 * the sticker interface, while createFilter builds the filter the chain runs. That filter asks to
 * run only when the list is non-empty and the node adapter enables this node by its TAG.
 */
package com.tencent.ilive.effect.light.render.node;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.ilive.effect.light.render.protocal.IEffectNodeAdapter;
import com.tencent.tavkit.composition.video.RenderInfo;
import com.tencent.tavsticker.model.TAVSticker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 浮层贴纸节点: the stickers the anchor placed over the picture. It renders only while the adapter enables it
 * and it holds stickers; drawing them is the TAV sticker SDK's (a stand-in here, which draws nothing), so the
 * frame passes on unchanged.
 */
public class TAVStickerEffectNode extends BaseEffectNode implements IStickerRenderProcess {
    private static final String TAG = "TAVStickerEffectNode";
    private final IEffectNodeAdapter mNodeAdapter;
    /**
     * Copy-on-write lets isNeedApply and the id lookup iterate while other threads add or remove,
     * at the cost of copying the array on each edit.
     */
    private final List<TAVSticker> mStickers = new CopyOnWriteArrayList<>();

    public TAVStickerEffectNode(Context context, IEffectNodeAdapter nodeAdapter) {
        mNodeAdapter = nodeAdapter;
    }

    @Override
    public Filter createFilter() {
        return new Filter() {
            @Override
            public void apply(@NotNull ImageParams rendererVideoFrames, @NotNull RenderInfo renderInfo) {
            }

            @Override
            public boolean isNeedApply(RenderInfo renderInfo) {
                // The same TAG string names this node to the adapter and as its report key.
                return !mStickers.isEmpty() && mNodeAdapter.isEnableNode(TAG);
            }

            @Override
            public void release() {
            }
        };
    }

    @Override
    public String getReportKey() {
        return TAG;
    }

    /** inPoint and outPoint in ms; the sticker shows between them. */
    @Override
    public TAVSticker genTavSticker(String stickerPath, boolean canEdit, float inPoint, float outPoint) {
        TAVSticker sticker = new TAVSticker().setFilePath(stickerPath).setEditable(canEdit);
        // The duration is outPoint minus inPoint, truncated to a long. For example, inPoint 500.7
        // and outPoint 2000.2 give a start of 500 and a duration of 1499.
        sticker.setTimeRange((long) inPoint, (long) (outPoint - inPoint));
        return sticker;
    }

    @Override
    public void addRenderSticker(TAVSticker sticker) {
        // Nulls and stickers already present (by equals) are ignored, so each sticker is held
        // once.
        if (sticker != null && !mStickers.contains(sticker)) {
            mStickers.add(sticker);
        }
    }

    @Override
    public void removeStickerById(String id) {
        // Only the first sticker whose id matches is removed.
        TAVSticker sticker = getRenderStickerById(id);
        if (sticker != null) {
            mStickers.remove(sticker);
        }
    }

    @Override
    public TAVSticker getRenderStickerById(String id) {
        for (TAVSticker sticker : mStickers) {
            if (sticker.getStickerId().equals(id)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public List<TAVSticker> getRenderStickers() {
        // Returns a snapshot copy; changes made to it do not reach the node.
        return new ArrayList<>(mStickers);
    }

    @Override
    public void clearRenderSticker() {
        mStickers.clear();
    }

    @Override
    public void release() {
        // Releasing only empties the list; the node can still take new stickers afterwards.
        mStickers.clear();
    }
}
