package com.tencent.thumbplayer.api.proxy;

import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the download side of a player.
 */
public interface ITPPlayerProxy {
    void setIsActive(boolean isActive);

    ITPDownloadProxy getDownloadProxy();
}
