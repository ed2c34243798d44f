/*
 * Stores beauty settings as a map from BeautyConfig type values to integer levels, plus an on/off
 * flag for AI beauty.
 */
package com.tencent.ilive.effect.light.render.model;

import com.tencent.ilivesdk.beautyfilterservice_interface.model.BeautyConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 美颜模型
 *
 */
public class CameraBeautyModel {

    public static final int BEAUTY_CONFIG_DEFAULT_VALUE = 0;
    /**
     * Keyed by BeautyConfig.TYPE value; the constructor seeds SHARPEN with 0, so a new instance
     * never has an empty map.
     */
    private HashMap<Integer, Integer> mBeautyConfig = new HashMap<>();
    private boolean mAiBeautyEnable;

    public CameraBeautyModel() {
        initConfig();
    }

    private void initConfig() {
        mBeautyConfig.put(BeautyConfig.TYPE.SHARPEN.value, 0); // 初始化锐化为0
    }

    /**
     * 获取配置项
     */
    public final HashMap<Integer, Integer> getBeautyConfig() {
        // Returns the live map itself, so callers change this model's settings by putting entries
        // into it directly.
        return mBeautyConfig;
    }

    /**
     * False until setAiBeautyEnable is called, because a boolean field starts false.
     */
    public final boolean getAiBeautyEnable() {
        return mAiBeautyEnable;
    }

    public void setAiBeautyEnable(boolean mAiBeautyEnable) {
        this.mAiBeautyEnable = mAiBeautyEnable;
    }

    @NotNull
    @Override
    public String toString() {
        return "CameraBeautyModel{" +
                "mBeautyConfig=" + mBeautyConfig +
                ", mAiBeautyEnable=" + mAiBeautyEnable +
                '}';
    }
}
