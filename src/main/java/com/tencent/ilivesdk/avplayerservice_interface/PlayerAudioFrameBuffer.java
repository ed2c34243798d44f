package com.tencent.ilivesdk.avplayerservice_interface;

/**
 * One decoded audio frame: planes of PCM data with their sizes, the sample count, rate, channels, channel layout
 * and sample format, the media type and the presentation time (ms).
 */
public class PlayerAudioFrameBuffer {
    public byte[][] data;
    public int[] size;
    public int nbSamples;
    public int sampleRate;
    public int channels;
    public long channelLayout;
    public long format;
    public int mediaType;
    public long ptsMs;
}
