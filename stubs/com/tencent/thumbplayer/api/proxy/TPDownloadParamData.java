package com.tencent.thumbplayer.api.proxy;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the download type of a remote video.
 */
public class TPDownloadParamData {
    private final int dlType;

    public TPDownloadParamData(int dlType) {
        this.dlType = dlType;
    }

    public int getDlType() {
        return dlType;
    }
}
