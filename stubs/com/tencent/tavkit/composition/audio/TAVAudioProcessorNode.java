package com.tencent.tavkit.composition.audio;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.decoder.AudioInfo;

import java.nio.ByteBuffer;

/**
 * Stand-in for TAVKit's audio processor node (outside SDK): makes an effect that is handed each
 * PCM buffer of its clip.
 */
public interface TAVAudioProcessorNode {
    TAVAudioProcessorEffect createAudioProcessor();

    String getIdentifier();

    interface TAVAudioProcessorEffect {
        ByteBuffer processAudioPCM(CMTime time, ByteBuffer buffer, AudioInfo audioInfo);
    }
}
