/*
 * Audio frame value assembled by the nested Builder. Each setter writes into a single instance
 * created up front, and build() returns that instance. The getters return the stored references as
 * they are, with no copy.
 */
package com.tencent.rtcengine.api.audio.data;

/**
 * One PCM audio frame handed to the engine: planes of data with their line sizes, sample count, rate, channels,
 * channel layout (1 mono, 2 stereo), sample format (2 = 16 bit) and the presentation time in microseconds.
 */
public class RTCAudioFrame {
    private byte[][] data;
    private int[] lineSize;
    /**
     * Sample count of the frame; with sampleRate it gives the frame's duration, e.g. 480 samples
     * at 48000 Hz are 10 ms.
     */
    private int nbSamples;
    private int sampleRate;
    private int channels;
    private long channelLayout;
    private int format;
    /**
     * Set through setTimeStampUs; e.g. a frame 1.5 s into the stream has 1,500,000.
     */
    private long ptsUs;

    public byte[][] getData() {
        return data;
    }

    public long getChannelLayout() {
        return channelLayout;
    }

    public int getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public long getPtsUs() {
        return ptsUs;
    }

    public static class Builder {
        /**
         * Created together with the builder, so every build() returns this one frame. Later setter
         * calls change a frame already handed out.
         */
        private final RTCAudioFrame frame = new RTCAudioFrame();

        /**
         * Stores the array reference itself, so later writes into the caller's planes show through
         * getData().
         */
        public Builder setData(byte[][] data) {
            frame.data = data;
            return this;
        }

        public Builder setTimeStampUs(long ptsUs) {
            frame.ptsUs = ptsUs;
            return this;
        }

        public Builder setChannels(int channels) {
            frame.channels = channels;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            frame.sampleRate = sampleRate;
            return this;
        }

        public Builder setChannelLayout(long channelLayout) {
            frame.channelLayout = channelLayout;
            return this;
        }

        public Builder setFormat(int format) {
            frame.format = format;
            return this;
        }

        public Builder setLineSize(int[] lineSize) {
            frame.lineSize = lineSize;
            return this;
        }

        public Builder setNbSamples(int nbSamples) {
            frame.nbSamples = nbSamples;
            return this;
        }

        public RTCAudioFrame build() {
            return frame;
        }
    }
}
