/*
 * Stands in for a microphone by producing silent PCM in the format set through setAudioParams.
 * prepare only computes the minimum buffer size a real recorder would use for those parameters.
 * readAudio zero-fills the caller's array and reports how many bytes it produced. isInitialized
 * always returns true, while start and release do nothing.
 */
package com.tencent.tavcam.record.provider;

import android.media.AudioFormat;
import android.media.AudioRecord;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class TAVMuteAudioProvider implements TAVAudioProvider {

    private int mSampleRate = DEFAULT_SAMPLE_RATE;

    private int mChannelCount = DEFAULT_CHANNEL_COUNT;

    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private int mMinBufferSize;

    public TAVMuteAudioProvider() {
    }

    @Override
    public int getSampleRate() {
        return mSampleRate;
    }

    @Override
    public int getChannelCount() {
        return mChannelCount;
    }

    @Override
    public int getAudioFormat() {
        return mAudioFormat;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void prepare() {
        mMinBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
                mChannelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
                mAudioFormat);
    }

    @Override
    public void start() {
    }

    @Override
    public int readAudio(@NonNull byte[] byteBuffer, int size) {
        // The reported size is capped at the minimum buffer size, but the whole array is zeroed.
        // Example: with a minimum of 3584 and size 8192, it returns 3584. Before prepare
        // mMinBufferSize is 0, so it returns 0.
        int fillSize = Math.min(mMinBufferSize, size);
        Arrays.fill(byteBuffer, (byte) 0);
        return fillSize;
    }

    @Override
    public void release() {
    }

    /**
     * 设置音频参数
     *
     * @param sampleRate 采样率
     * @param channel    通道数
     * @param bitRate    位率
     */
    public void setAudioParams(int sampleRate, int channel, int bitRate) {
        mSampleRate = sampleRate;
        mChannelCount = channel;
        mAudioFormat = bitRate;
    }

    private static final int DEFAULT_SAMPLE_RATE = 44100;    // 默认采样率
    private static final int DEFAULT_CHANNEL_COUNT = 2;      // 默认通道数
}
