/*
 * Carries one chunk of audio data with its presentation timestamp and a length that is stored
 * apart from the buffer; the setters return this so a frame can be filled in one chained
 * expression.
 */
package com.tencent.ilive.effect.light.render.model;

import java.nio.ByteBuffer;

/**
 * 音频帧
 *
 */

public class AudioFrame {
    private long mPts;
    private ByteBuffer mData;
    private long mLength;

    public AudioFrame() {
    }

    public long getPts() {
        return mPts;
    }

    public ByteBuffer getData() {
        return mData;
    }

    public long getLength() {
        return mLength;
    }

    public AudioFrame setPts(long pts) {
        this.mPts = pts;
        return this;
    }

    /**
     * Keeps the buffer reference as given, so later writes through that buffer show in this frame.
     */
    public AudioFrame setData(ByteBuffer data) {
        this.mData = data;
        return this;
    }

    public AudioFrame setLength(long length) {
        this.mLength = length;
        return this;
    }


}
