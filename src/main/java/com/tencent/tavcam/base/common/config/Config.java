/*
 * Reads typed settings by key from the implementation installed through setConfig, and falls back
 * to a shared DefaultConfig while none is installed. The installed config is static, so one
 * setConfig call affects every Config instance at once.
 */
package com.tencent.tavcam.base.common.config;

public class Config {

    private static final IConfig DEFAULT_CONFIG = new DefaultConfig();
    private static IConfig sConfig;

    /**
     * 设置配置类，由外部设置配置；
     */
    public static void setConfig(IConfig config) {
        // Passing null restores the DefaultConfig fallback.
        sConfig = config;
    }

    public boolean getBoolean(String key, boolean def) {
        if (sConfig != null) {
            return sConfig.getBoolean(key, def);
        }
        return DEFAULT_CONFIG.getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        if (sConfig != null) {
            return sConfig.getFloat(key, def);
        }
        return DEFAULT_CONFIG.getFloat(key, def);
    }

    public int getInt(String key, int def) {
        if (sConfig != null) {
            return sConfig.getInt(key, def);
        }
        return DEFAULT_CONFIG.getInt(key, def);
    }

    public String getString(String key, String def) {
        if (sConfig != null) {
            return sConfig.getString(key, def);
        }
        return DEFAULT_CONFIG.getString(key, def);
    }

}
