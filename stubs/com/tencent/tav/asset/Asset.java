package com.tencent.tav.asset;

import com.tencent.tav.coremedia.CMTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TAV's Asset (outside SDK): a media source made of tracks.
 */
public class Asset {
    protected final List<AssetTrack> tracks = new ArrayList<>();
    protected CMTime duration = CMTime.CMTimeZero;

    public List<AssetTrack> getTracks() {
        return tracks;
    }

    public CMTime getDuration() {
        return duration;
    }
}
