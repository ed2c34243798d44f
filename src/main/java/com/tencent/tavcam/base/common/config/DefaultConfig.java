/*
 * Looks up typed settings in a static key-to-object map and returns the caller's default when the
 * key is absent.
 */
package com.tencent.tavcam.base.common.config;

import java.util.HashMap;
import java.util.Map;

public class DefaultConfig implements IConfig {

    private static final Map<String, Object> CONFIG = new HashMap<>();

    @Override
    public boolean getBoolean(String key, boolean def) {
        if (CONFIG.containsKey(key)) {
            // The stored value must be of the requested type, or the cast throws
            // ClassCastException; a stored null throws NullPointerException on unboxing.
            return (Boolean) CONFIG.get(key);
        }

        return def;
    }

    @Override
    public float getFloat(String key, float def) {
        if (CONFIG.containsKey(key)) {
            return (Float) CONFIG.get(key);
        }

        return def;
    }

    @Override
    public int getInt(String key, int def) {
        if (CONFIG.containsKey(key)) {
            return (Integer) CONFIG.get(key);
        }

        return def;
    }

    @Override
    public String getString(String key, String def) {
        if (CONFIG.containsKey(key)) {
            return (String) CONFIG.get(key);
        }
        return def;
    }

}
