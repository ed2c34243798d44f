package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One real-time beauty item of the beauty panel: its name and icon, its type, and the strength
 * the user set (adjustValue) next to the factory's default.
 */
public class BeautyData {
    public String id;
    @StringRes
    public int nameRes;
    @DrawableRes
    public int imageRes;
    public TAVBeautyRealConfig.TYPE type;
    public float adjustValue;
    public float defaultValue;

    public BeautyData(String id, @StringRes int nameRes, @DrawableRes int imageRes, TAVBeautyRealConfig.TYPE type) {
        this.id = id;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.type = type;
    }
}
