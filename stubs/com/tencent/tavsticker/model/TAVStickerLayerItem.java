package com.tencent.tavsticker.model;

/**
 * Stand-in for the TAV sticker SDK's layer of a sticker (the maker's PAG sticker renderer, not rebuilt): its
 * index and type in the PAG file (3 is a text layer).
 */
public class TAVStickerLayerItem {
    private int layerIndex;
    private int layerType;

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public int getLayerType() {
        return layerType;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }
}
