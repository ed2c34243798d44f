package com.tencent.tavcam.light.utils;

import com.tencent.tavcam.light.model.AbilityPresetData;
import com.tencent.tavcam.light.model.AiModelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks the AI models to hand to the engine for a material.
 */
public class AIUtils {

    /**
     * The downloaded models, each under its config key as agent, for a loaded material; with
     * loadAll the engine gets every model, else none beyond what the material asks.
     */
    public static List<AiModelInfo> getAiModelPath(AbilityPresetData presetData, Map<String, String> modelPaths,
            boolean loadAll) {
        List<AiModelInfo> result = new ArrayList<>();
        if (!presetData.hasAsset() || !loadAll) {
            return result;
        }
        for (Map.Entry<String, String> entry : modelPaths.entrySet()) {
            result.add(new AiModelInfo(entry.getValue(), entry.getKey()));
        }
        return result;
    }
}
