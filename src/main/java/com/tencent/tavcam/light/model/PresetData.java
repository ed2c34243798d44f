/*
 * Bundles preset data derived from a LightAsset and a CameraController: an AbilityPresetData, a
 * CameraPresetData and, when the asset has any, a converted list of material configs. The
 * two-argument constructor builds all three. With the no-argument constructor, each getter returns
 * null until its matching build method has run.
 */
package com.tencent.tavcam.light.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.light.CameraController;
import org.light.LightAsset;

public class PresetData {
    private AbilityPresetData mAiPresetData;
    private CameraPresetData mMusicPresetData;
    private List<LightMaterialConfigData> mMaterialConfigs;

    public PresetData() {
    }

    public PresetData(LightAsset lightAsset, CameraController cameraController) {
        mAiPresetData = new AbilityPresetData(lightAsset);
        mMusicPresetData = new CameraPresetData(cameraController);

        // The material list is converted only when both the asset and its configs are non-null.
        // Otherwise the field stays null, which matches the @Nullable getter.
        if (lightAsset != null && lightAsset.getMaterialConfigs() != null) {
            mMaterialConfigs = LightMaterialConfigData.convertToLightMaterialConfigData(lightAsset.getMaterialConfigs());
        }
    }

    public AbilityPresetData buildAbilityPresetData(LightAsset lightAsset) {
        mAiPresetData = new AbilityPresetData(lightAsset);
        return mAiPresetData;
    }

    public CameraPresetData buildCameraPresetData(CameraController cameraController) {
        mMusicPresetData = new CameraPresetData(cameraController);
        return mMusicPresetData;
    }

    public @NonNull
    AbilityPresetData getAiPresetData() {
        return mAiPresetData;
    }

    public @Nullable List<LightMaterialConfigData> getLightMaterialConfigs() {
        return mMaterialConfigs;
    }

    public @NonNull
    CameraPresetData getMusicPresetData() {
        return mMusicPresetData;
    }
}
