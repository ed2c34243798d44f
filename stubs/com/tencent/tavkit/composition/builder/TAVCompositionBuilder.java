package com.tencent.tavkit.composition.builder;

import com.tencent.tav.asset.Asset;
import com.tencent.tav.asset.AssetTrack;
import com.tencent.tav.core.AudioMix;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.TAVSource;

import java.util.List;

/**
 * Stand-in for TAVKit's composition builder (outside SDK): lays the audio clips of each channel
 * one after another into audio tracks of one asset (a clip's time range, else its whole asset).
 */
public class TAVCompositionBuilder {
    private final TAVComposition composition;

    public TAVCompositionBuilder(TAVComposition composition) {
        this.composition = composition;
    }

    public TAVSource buildSource() {
        Asset asset = new Asset() {
            {
                CMTime longest = CMTime.CMTimeZero;
                for (List<TAVClip> channel : composition.getAudioChannels()) {
                    CMTime at = CMTime.CMTimeZero;
                    for (TAVClip clip : channel) {
                        CMTimeRange range = clip.getResource().getSourceTimeRange();
                        CMTime d = range != null ? range.getDuration() : clip.getResource().getAsset().getDuration();
                        tracks.add(new AssetTrack(2, new CMTimeRange(at, d)));
                        at = at.add(d);
                    }
                    if (longest.smallThan(at)) longest = at;
                }
                duration = longest;
            }
        };
        return new TAVSource(asset, new AudioMix());
    }
}
