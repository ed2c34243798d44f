package com.tencent.ilivesdk.stickerstoreservice;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.sticker.StickerStoreServiceInterface;
import com.tencent.falco.base.libapi.effect.sticker.bean.StickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker store. The SDK's own store holds no stickers; a host subclass fills it in
 * {@link #loadStickerResource()} through {@link #addSticker}.
 */
public class StickerStoreService implements StickerStoreServiceInterface {
    private final List<StickerBean> stickers = new ArrayList<>();

    protected void addSticker(StickerBean sticker) {
        stickers.add(sticker);
    }

    @Override
    public void loadStickerResource() {
    }

    @Override
    public List<StickerBean> getStickers() {
        return new ArrayList<>(stickers);
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        stickers.clear();
    }
}
