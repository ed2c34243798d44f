package com.tencent.tav.asset;

import com.tencent.tav.coremedia.CMTimeRange;

/**
 * Stand-in for TAV's AssetTrack (outside SDK): one track of an asset, its media type (1 video,
 * 2 audio) and the time range it plays.
 */
public class AssetTrack {
    private final int mediaType;
    private final CMTimeRange timeRange;

    public AssetTrack(int mediaType, CMTimeRange timeRange) {
        this.mediaType = mediaType;
        this.timeRange = timeRange;
    }

    public int getMediaType() {
        return mediaType;
    }

    public CMTimeRange getTimeRange() {
        return timeRange;
    }
}
