/*
 * Mutable holder for one audio buffer with its length and presentation timestamp; the setters
 * return this so calls can be chained, e.g. new AudioFrame().setData(buf).setPts(pts).
 */
package com.tencent.tavcam.base.render.model;

import java.nio.ByteBuffer;

public class AudioFrame {
    private ByteBuffer mData;
    private long mLength;
    private long mPts;

    public ByteBuffer getData() {
        return mData;
    }

    public long getLength() {
        return mLength;
    }

    public long getPts() {
        return mPts;
    }

    public AudioFrame setData(ByteBuffer data) {
        mData = data;
        return this;
    }

    public AudioFrame setLength(long length) {
        mLength = length;
        return this;
    }

    public AudioFrame setPts(long pts) {
        mPts = pts;
        return this;
    }
}
