/*
 * Holds a cosmetic resource path and its strength, which the annotations mark as a value from 0.0
 * to 1.0.
 */
package com.tencent.ilive.effect.light.render.model;

import androidx.annotation.FloatRange;

/**
 * 美妆模型
 *
 */
public class CameraCosmeticModel {

    @FloatRange(from = 0.0, to = 1.0) private float mCosmeticStrength;
    private String mCosmeticPath;

    /**
     * 美妆数据内资源路径
     */
    public final String getCosmeticPath() {
        return mCosmeticPath;
    }

    /**
     * 美妆强度
     */
    @FloatRange(from = 0.0, to = 1.0)
    public final float getCosmeticStrength() {
        return mCosmeticStrength;
    }

    public void setCosmeticPath(String mCosmeticPath) {
        this.mCosmeticPath = mCosmeticPath;
    }

    /**
     * FloatRange is only a lint hint, so the setter stores out-of-range values unchanged.
     */
    public void setCosmeticStrength(@FloatRange(from = 0.0, to = 1.0) float mCosmeticStrength) {
        this.mCosmeticStrength = mCosmeticStrength;
    }

    /**
     * Returns the model to the same state as a new instance: no path and zero strength.
     */
    public void clear() {
        mCosmeticPath = null;
        mCosmeticStrength = 0;
    }

    @Override
    public String toString() {
        return "CameraCosmeticModel{" +
                "mCosmeticPath='" + mCosmeticPath + '\'' +
                ", mCosmeticStrength=" + mCosmeticStrength +
                '}';
    }
}
