/*
 * Groups the four camera effect settings (beauty, cosmetic, LUT and magic) into one object and
 * keeps each slot non-null. Each setter stores the given sub-model, or a fresh default instance
 * when it is passed null, so every getter result can be used without a null check.
 */
package com.tencent.ilive.effect.light.render.model;

import androidx.annotation.NonNull;

/**
 * 相机数据模型
 *
 */
public class CameraModel {

    /**
     * Each field starts with a new default instance, so a fresh CameraModel is usable at once.
     */
    @NonNull private CameraBeautyModel mBeautyModel = new CameraBeautyModel();
    @NonNull private CameraCosmeticModel mCosmeticModel = new CameraCosmeticModel();
    @NonNull private CameraLutModel mLutModel = new CameraLutModel();
    @NonNull private CameraMagicModel mMagicModel = new CameraMagicModel();

    public final @NonNull CameraLutModel getLutModel() {
        return mLutModel;
    }

    /**
     * Passing null resets the slot to an empty LUT model instead of clearing the reference. The
     * beauty, cosmetic and magic setters below follow the same rule.
     */
    public void setLutModel(CameraLutModel mLutModel) {
        if (mLutModel == null) {
            this.mLutModel = new CameraLutModel();
            return;
        }
        this.mLutModel = mLutModel;
    }

    /**
     * 美颜相关数据
     */
    public final @NonNull CameraBeautyModel getBeautyModel() {
        return mBeautyModel;
    }

    /**
     * A null argument yields a new CameraBeautyModel, which comes with SHARPEN already set to 0.
     */
    public void setBeautyModel(CameraBeautyModel mBeautyModel) {
        if (mBeautyModel == null) {
            this.mBeautyModel = new CameraBeautyModel();
            return;
        }
        this.mBeautyModel = mBeautyModel;
    }

    /**
     * 美妆相关数据
     */
    public final @NonNull CameraCosmeticModel getCosmeticModel() {
        return mCosmeticModel;
    }

    public void setCosmeticModel(CameraCosmeticModel mCosmeticModel) {
        if (mCosmeticModel == null) {
            this.mCosmeticModel = new CameraCosmeticModel();
            return;
        }
        this.mCosmeticModel = mCosmeticModel;
    }

    /**
     * 魔法表情相关数据
     */
    public final @NonNull CameraMagicModel getMagicModel() {
        return mMagicModel;
    }

    public void setMagicModel(CameraMagicModel mMagicModel) {
        if (mMagicModel == null) {
            this.mMagicModel = new CameraMagicModel();
            return;
        }
        this.mMagicModel = mMagicModel;
    }
}
