package com.tencent.tavkit.composition;

import com.tencent.tavkit.composition.audio.TAVAudioProcessorNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TAVKit's audio configuration of a clip (outside SDK): its audio processor nodes.
 */
public class TAVAudioConfiguration {
    private final List<TAVAudioProcessorNode> nodes = new ArrayList<>();

    public void addAudioProcessorNode(TAVAudioProcessorNode node) {
        nodes.add(node);
    }

    public List<TAVAudioProcessorNode> getNodes() {
        return nodes;
    }
}
