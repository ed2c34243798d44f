/*
 * Pairs an AbilityPresetData built from a LightAsset with a CameraPresetData built from a
 * CameraController, either both at construction or one at a time through the build methods.
 */
package com.tencent.ilive.effect.light.render.model;

import androidx.annotation.NonNull;

import org.light.CameraController;
import org.light.LightAsset;

/**
 * 预设数据
 *
 */
public class PresetData {
    private AbilityPresetData mAiPresetData;
    private CameraPresetData mMusicPresetData;

    public PresetData(LightAsset lightAsset, CameraController cameraController) {
        mAiPresetData = new AbilityPresetData(lightAsset);
        mMusicPresetData = new CameraPresetData(cameraController);
    }

    public PresetData() {
    }

    /**
     * Each build call replaces any earlier instance and returns the new one.
     */
    public AbilityPresetData buildAbilityPresetData(LightAsset lightAsset) {
        mAiPresetData = new AbilityPresetData(lightAsset);
        return mAiPresetData;
    }

    public CameraPresetData buildCameraPresetData(CameraController cameraController) {
        mMusicPresetData = new CameraPresetData(cameraController);
        return mMusicPresetData;
    }

    @NonNull
    public AbilityPresetData getAiPresetData() {
        return mAiPresetData;
    }

    @NonNull
    public CameraPresetData getMusicPresetData() {
        return mMusicPresetData;
    }
}
