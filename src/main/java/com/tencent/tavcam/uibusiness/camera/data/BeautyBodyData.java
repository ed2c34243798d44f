/*
 * Holds a body-shaping item's id, name and icon resource, fixed at construction, and one mutable
 * flag. A new item starts with isDefault true; only setDefault changes it.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.DrawableRes;

/**
 * One body-shaping item of the beauty panel; isDefault is true while its strength is the default.
 */
public class BeautyBodyData {
    private final String id;
    private final String name;
    @DrawableRes
    private final int drawableImageId;
    private boolean isDefault = true;

    public BeautyBodyData(String id, String name, @DrawableRes int drawableImageId) {
        this.id = id;
        this.name = name;
        this.drawableImageId = drawableImageId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawableImageId() {
        return drawableImageId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
