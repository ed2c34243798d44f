package com.tencent.tavsticker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.libpag.PAGFile;
import org.libpag.PAGText;

/**
 * Stand-in for the TAV sticker SDK's preview of one sticker file (the maker's PAG sticker renderer, not rebuilt):
 * holds the file and the text set on its layers; nothing is drawn.
 */
public class TAVStickerView extends View {
    private PAGFile mPagFile;

    public TAVStickerView(Context context) {
        super(context);
    }

    public TAVStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerPath(String path) {
        mPagFile = path == null ? null : PAGFile.Load(path);
    }

    public void setStickerAssetPath(String assetPath) {
        mPagFile = assetPath == null ? null : PAGFile.Load(getContext().getAssets(), assetPath);
    }

    public PAGFile getPagFile() {
        return mPagFile;
    }

    public void setTextData(int layerIndex, PAGText text) {
        if (mPagFile != null) {
            mPagFile.replaceText(layerIndex, text);
        }
        invalidate();
    }
}
