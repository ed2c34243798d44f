package com.tencent.thumbplayer.config;

import com.tencent.thumbplayer.api.TPPlayerMgr;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the settings the SDK was given.
 */
public class TPPlayerConfig {
    public static int getProxyServiceType() {
        return TPPlayerMgr.getProxyServiceType();
    }
}
