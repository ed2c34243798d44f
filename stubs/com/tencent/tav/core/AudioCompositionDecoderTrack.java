package com.tencent.tav.core;

import com.tencent.tav.asset.AssetTrack;
import com.tencent.tav.coremedia.CMTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TAV's audio decoder track (outside engine): it holds the tracks in play order and
 * their total duration; it decodes nothing.
 */
public class AudioCompositionDecoderTrack {
    private final int trackId;
    private final List<AssetTrack> tracks = new ArrayList<>();
    private AudioMix audioMix;
    private boolean started;

    public AudioCompositionDecoderTrack(int trackId) {
        this.trackId = trackId;
    }

    public void addTrack(AssetTrack track) {
        tracks.add(track);
    }

    public void setAudioMix(AudioMix audioMix) {
        this.audioMix = audioMix;
    }

    public AudioMix getAudioMix() {
        return audioMix;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public CMTime getDuration() {
        CMTime total = CMTime.CMTimeZero;
        for (AssetTrack t : tracks) {
            total = total.add(t.getTimeRange().getDuration());
        }
        return total;
    }
}
