package com.tencent.tavcam.light.model;

import org.light.LightAsset;

/**
 * The AI abilities a loaded material asks of the engine.
 */
public class AbilityPresetData {

    private final LightAsset lightAsset;

    public AbilityPresetData(LightAsset lightAsset) {
        this.lightAsset = lightAsset;
    }

    /**
     * Whether a material is loaded at all; without one no ability is asked.
     */
    public boolean hasAsset() {
        return lightAsset != null;
    }
}
