/*
 * Receives a loaded material's preset data and an on or off switch for the beauty mesh.
 */
package com.tencent.ilive.effect.light.render.listerner;

import com.tencent.ilive.effect.light.render.model.PresetData;

/** Written from its implementations (LightEffectRenderService). */
public interface MaterialPresetDataListener {
    void onMaterialInit(PresetData presetData);
    void onMaterialBeautyMesh(boolean open);
}
