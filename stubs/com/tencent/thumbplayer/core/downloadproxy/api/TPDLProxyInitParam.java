package com.tencent.thumbplayer.core.downloadproxy.api;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): how the download proxy starts: platform, version, device id and cache folder.
 */
public class TPDLProxyInitParam {
    private final String cacheDir;

    public TPDLProxyInitParam(int platform, String appVersion, String guid, String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }
}
