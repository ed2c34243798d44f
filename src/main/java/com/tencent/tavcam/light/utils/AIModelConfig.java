package com.tencent.tavcam.light.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Paths of the AI models the Light engine loads, by model config key (for example "ai.hand").
 */
public class AIModelConfig {
    private static final Map<String, String> sModelPaths = new HashMap<>();

    public static synchronized void setLightAIModelPath(String modelConfigKey, String modelPath) {
        sModelPaths.put(modelConfigKey, modelPath);
    }

    /** A copy of the known paths. */
    public static synchronized Map<String, String> getAIModelPathMap() {
        return new HashMap<>(sModelPaths);
    }
}
