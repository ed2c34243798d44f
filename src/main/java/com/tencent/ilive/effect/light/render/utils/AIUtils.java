package com.tencent.ilive.effect.light.render.utils;

import com.tencent.ilive.effect.light.render.model.AbilityPresetData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks the AI models to hand to the Light engine for a loaded template.
 */
public class AIUtils {

    /** An AI model file and the engine agent (its config key, for example "ai.face") that runs it. */
    public static class AiModelInfo {
        public final String modelPath;
        public final String modelAgent;

        public AiModelInfo(String modelPath, String modelAgent) {
            this.modelPath = modelPath;
            this.modelAgent = modelAgent;
        }
    }

    /**
     * Every registered model, by agent, once a template is loaded; none without one.
     */
    public static List<AiModelInfo> getALLModelPath(AbilityPresetData presetData, Map<String, String> modelPaths) {
        List<AiModelInfo> result = new ArrayList<>();
        if (!presetData.hasAsset()) {
            return result;
        }
        for (Map.Entry<String, String> entry : modelPaths.entrySet()) {
            result.add(new AiModelInfo(entry.getValue(), entry.getKey()));
        }
        return result;
    }
}
