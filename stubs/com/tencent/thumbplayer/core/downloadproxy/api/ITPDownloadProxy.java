package com.tencent.thumbplayer.core.downloadproxy.api;

import android.content.Context;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): plays and preloads remote videos.
 */
public interface ITPDownloadProxy {
    int init(Context context, TPDLProxyInitParam param);

    void setMaxStorageSizeMB(long sizeMb);

    /**
     * A positive play id, or 0 or less when it can't play.
     */
    int startPlay(String fileId, TPDownloadParam param, Object listener);

    String getPlayUrl(int playId, int urlType);

    void stopPlay(int playId);

    int startPreload(String fileId, TPDownloadParam param, ITPPreLoadListener listener);

    void stopPreload(int preloadId);
}
