package com.tencent.okweb.framework.config;

/**
 * How a page's WebView is prepared ahead: kept in the pool without a url (cache mode), or loaded with
 * its url before the page shows (preload mode). The default does neither.
 */
public class PreloadConfig {
    public String webName;
    public boolean isNeedPreloadUrl;
    public boolean isNeedCacheWebView;

    public static PreloadConfig getDefaultConfig() {
        return new PreloadConfig();
    }
}
