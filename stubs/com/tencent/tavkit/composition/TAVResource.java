package com.tencent.tavkit.composition;

import com.tencent.tav.asset.Asset;
import com.tencent.tav.coremedia.CMTimeRange;

/**
 * Stand-in for TAVKit's clip resource (outside SDK): an asset and the part of it that plays.
 */
public class TAVResource {
    private final Asset asset;
    private CMTimeRange sourceTimeRange;

    public TAVResource(Asset asset) {
        this.asset = asset;
    }

    public Asset getAsset() {
        return asset;
    }

    public CMTimeRange getSourceTimeRange() {
        return sourceTimeRange;
    }

    public void setSourceTimeRange(CMTimeRange sourceTimeRange) {
        this.sourceTimeRange = sourceTimeRange;
    }
}
