package com.tencent.tavcam.light.listener;

import com.tencent.tavcam.light.model.PresetData;

/**
 * Told when a material template is loaded, with what it presets, and whether it reshapes the face.
 */
public interface MaterialPresetDataListener {

    void onMaterialInit(PresetData presetData, String magicPath);

    void onMaterialBeautyMesh(boolean beautyMesh);
}
