package com.tencent.tavkit.composition;

import com.tencent.tav.core.composition.VideoComposition;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TAVKit's TAVComposition (outside SDK): the video and audio channels of clips.
 */
public class TAVComposition {
    private final List<List<TAVClip>> videoChannels = new ArrayList<>();
    private final List<List<TAVClip>> audioChannels = new ArrayList<>();
    private VideoComposition.RenderLayoutMode renderLayoutMode = VideoComposition.RenderLayoutMode.aspectFit;

    public void setRenderLayoutMode(VideoComposition.RenderLayoutMode mode) {
        renderLayoutMode = mode;
    }

    public void addVideoChannel(List<TAVClip> clips) {
        videoChannels.add(clips);
    }

    public void addAudioChannel(List<TAVClip> clips) {
        audioChannels.add(clips);
    }

    public List<List<TAVClip>> getAudioChannels() {
        return audioChannels;
    }
}
