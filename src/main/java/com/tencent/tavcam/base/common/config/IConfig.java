package com.tencent.tavcam.base.common.config;

/**
 * Typed settings by key, each read with the default to use when the key is not set.
 */
public interface IConfig {
    boolean getBoolean(String key, boolean def);

    float getFloat(String key, float def);

    int getInt(String key, int def);

    String getString(String key, String def);
}
