/*
 * Holds a filter LUT resource path and its strength as a plain mutable pair, with a readable
 * toString.
 */
package com.tencent.ilive.effect.light.render.model;

import org.jetbrains.annotations.NotNull;

/**
 * 滤镜模型
 *
 */
public class CameraLutModel {

    private String mLutPath;
    private float mLutStrength;

    public final String getLutPath() {
        return mLutPath;
    }

    public final float getLutStrength() {
        return mLutStrength;
    }

    public void setLutPath(String mLutPath) {
        this.mLutPath = mLutPath;
    }

    /**
     * Unlike the cosmetic strength, no range is declared or checked for this value, so any float
     * is stored.
     */
    public void setLutStrength(float mLutStrength) {
        this.mLutStrength = mLutStrength;
    }

    @NotNull
    @Override
    public String toString() {
        return "CameraLutModel{" +
                "mLutPath='" + mLutPath + '\'' +
                ", mLutStrength=" + mLutStrength +
                '}';
    }
}
