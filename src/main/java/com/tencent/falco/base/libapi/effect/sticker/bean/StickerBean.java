package com.tencent.falco.base.libapi.effect.sticker.bean;

/**
 * One sticker of the store: the tab (category) it shows under, where its resource is, and the kind of resource
 * (0 for a PAG animation).
 */
public class StickerBean {
    private final String categoryName;
    private final String resUrl;
    private final int resType;

    public StickerBean(String categoryName, String resUrl, int resType) {
        this.categoryName = categoryName;
        this.resUrl = resUrl;
        this.resType = resType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getResType() {
        return resType;
    }
}
