package com.tencent.ilive.effect.light.render.utils;

import java.util.Map;

/**
 * Reads typed values from a loosely typed config map.
 */
public class MapUtils {

    /**
     * The number under the key as an int; 0 when the map, the key or a number is missing.
     */
    public static int getIntValue(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
