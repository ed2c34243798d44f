package com.tencent.ilive.effect.light.render.model;

import org.light.LightAsset;

/**
 * The AI abilities a loaded template asks of the engine: the camera SDK's holder of the same data.
 */
public class AbilityPresetData extends com.tencent.tavcam.light.model.AbilityPresetData {
    public AbilityPresetData(LightAsset lightAsset) {
        super(lightAsset);
    }
}
