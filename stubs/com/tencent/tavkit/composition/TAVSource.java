package com.tencent.tavkit.composition;

import com.tencent.tav.asset.Asset;
import com.tencent.tav.core.AudioMix;

/**
 * Stand-in for TAVKit's TAVSource (outside SDK): the asset a composition builds and its audio mix.
 */
public class TAVSource {
    private final Asset asset;
    private final AudioMix audioMix;

    public TAVSource(Asset asset, AudioMix audioMix) {
        this.asset = asset;
        this.audioMix = audioMix;
    }

    public Asset getAsset() {
        return asset;
    }

    public AudioMix getAudioMix() {
        return audioMix;
    }
}
