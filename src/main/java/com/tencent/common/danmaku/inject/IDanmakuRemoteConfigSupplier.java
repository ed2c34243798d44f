package com.tencent.common.danmaku.inject;

/**
 * Supplies the danmaku's remote config values (see {@link VideoDanmakuConfig#getConfig}).
 */
public interface IDanmakuRemoteConfigSupplier {
    String getConfig(String key, String defaultValue);

    int getConfig(String key, int defaultValue);
}
