package com.tencent.tav.decoder;

/**
 * Stand-in for TAV's AudioInfo (outside SDK): the PCM format of a decoded audio buffer.
 */
public class AudioInfo {
    public int sampleRate = 44100;
    public int channelCount = 2;
    public int pcmEncoding = 2;
}
