/*
 * Reports the sample rate and channel count of the file at AudioDataHelper.getMusicPath, read once
 * at construction. readAudio hands the buffer to AudioDataHelper.syncReadAudioBuffer and returns
 * its result; the size argument is ignored. prepare, start and release do nothing, and
 * isInitialized is always true.
 */
package com.tencent.tavcam.record.provider;

import android.media.AudioFormat;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.player.AudioDataHelper;
import com.tencent.tavcam.record.utils.AudioUtils;

public class TAVPlayMusicDataProvider implements TAVAudioProvider {
    private final MediaFormat mediaFormat;

    public TAVPlayMusicDataProvider() {
        mediaFormat = AudioUtils.getMediaFormat(AudioDataHelper.getMusicPath());
    }

    @Override
    public int getSampleRate() {
        // Both rate and channel count fall back to 0 when no MediaFormat could be read for the
        // music file.
        return mediaFormat != null ? mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 0;
    }

    @Override
    public int getChannelCount() {
        return mediaFormat != null ? mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 0;
    }

    @Override
    public int getAudioFormat() {
        // Fixed at 16-bit PCM whatever the file's own encoding is.
        return AudioFormat.ENCODING_PCM_16BIT;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void start() {
    }

    @Override
    public int readAudio(@NonNull byte[] byteBuffer, int size) {
        return AudioDataHelper.syncReadAudioBuffer(byteBuffer);
    }

    @Override
    public void release() {
    }

}
