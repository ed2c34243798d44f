package com.tencent.tavcam.uibusiness.camera.utils;

import java.util.HashMap;
import java.util.Map;

public class AIModelConfig {

    /**
     * The beauty strengths by type number, as the effects engine's beauty config: each type number
     * and its strength as strings.
     */
    public static Map<String, String> covertToCameraConfig(Map<Integer, Integer> beautyMap) {
        Map<String, String> config = new HashMap<>();
        for (Map.Entry<Integer, Integer> entry : beautyMap.entrySet()) {
            config.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return config;
    }
}
