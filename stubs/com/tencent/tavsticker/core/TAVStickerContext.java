package com.tencent.tavsticker.core;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.tavsticker.model.TAVSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TAV sticker SDK's sticker context (the maker's PAG sticker renderer, not rebuilt): the stickers
 * being edited, each with the edit view its data source gives, standing in the content view in the container.
 */
public class TAVStickerContext {
    private final Context mContext;
    private TAVStickerContentView mContentView;
    private ITAVStickerContextDataSource mDataSource;
    private final List<TAVSticker> mStickers = new ArrayList<>();
    private final List<TAVStickerEditView> mViews = new ArrayList<>();

    public TAVStickerContext(Context context) {
        mContext = context;
    }

    public void setTavStickerContentView(TAVStickerContentView contentView) {
        mContentView = contentView;
    }

    public void setTavStickerContextDataSource(ITAVStickerContextDataSource dataSource) {
        mDataSource = dataSource;
    }

    /** The content view goes into container. */
    public void setStickerContainer(ViewGroup container) {
        if (mContentView == null) {
            mContentView = new TAVStickerContentView(mContext);
        }
        if (container != null && mContentView.getParent() == null) {
            container.addView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows sticker in the edit view its data source gives; a null sticker is ignored. */
    public void loadSticker(TAVSticker sticker) {
        if (sticker == null || mDataSource == null) {
            return;
        }
        TAVStickerEditView view = mDataSource.loadSticker(this, sticker);
        mStickers.add(sticker);
        mViews.add(view);
        if (mContentView != null && view != null) {
            mContentView.addView(view);
        }
    }

    public void removeSticker(TAVSticker sticker) {
        int index = mStickers.indexOf(sticker);
        if (index < 0) {
            return;
        }
        mStickers.remove(index);
        TAVStickerEditView view = mViews.remove(index);
        if (mContentView != null && view != null) {
            mContentView.removeView(view);
        }
    }

    public void removeAllStickers() {
        for (TAVSticker sticker : new ArrayList<>(mStickers)) {
            removeSticker(sticker);
        }
    }

    public List<TAVSticker> getStickers() {
        return mStickers;
    }
}
