package com.tencent.falco.base.libapi.effect.data;

/**
 * A beauty item: which beauty setting it changes.
 */
public class BeautyItemInfo implements IBeautyItemInfo {
    private final int beautyType;

    public BeautyItemInfo(int beautyType) {
        this.beautyType = beautyType;
    }

    @Override
    public int getBeautyType() {
        return beautyType;
    }
}
