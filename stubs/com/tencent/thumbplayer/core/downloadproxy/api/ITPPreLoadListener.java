package com.tencent.thumbplayer.core.downloadproxy.api;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): told how a preload goes.
 */
public interface ITPPreLoadListener {
    void onPrepareOK();

    void onPrepareError(int moduleId, int errorCode, String extInfo);

    void onPrepareDownloadProgressUpdate(int playableDurationMs, int downloadSpeedKbytes,
                                         long currentDownloadSizeByte, long totalFileSizeByte, String exInfo);
}
