package com.tencent.tavkit.composition;

import com.tencent.tav.asset.Asset;

/**
 * Stand-in for TAVKit's TAVClip (outside SDK): an asset with its time range and audio settings.
 */
public class TAVClip {
    private final TAVResource resource;
    private final TAVAudioConfiguration audioConfiguration = new TAVAudioConfiguration();

    public TAVClip(Asset asset) {
        resource = new TAVResource(asset);
    }

    public TAVResource getResource() {
        return resource;
    }

    public TAVAudioConfiguration getAudioConfiguration() {
        return audioConfiguration;
    }
}
