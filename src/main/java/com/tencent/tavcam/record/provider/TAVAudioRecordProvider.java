/*
 * Captures PCM audio from the device microphone through AudioRecord. Call setAudioParams before
 * prepare, because prepare builds the recorder from the stored rate, channel count and encoding.
 * start begins capture, and readAudio then pulls bytes straight from the recorder. release stops
 * and frees the recorder and drops it, so another prepare is needed before the provider can
 * capture again.
 */
package com.tencent.tavcam.record.provider;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;

public class TAVAudioRecordProvider implements TAVAudioProvider {

    private static final String TAG = "WSAudioRecordProvider";

    private AudioRecord mAudioRecord = null;
    private int mSampleRate = DEFAULT_SAMPLE_RATE;
    private int mChannelCount = DEFAULT_CHANNEL_COUNT;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int mAudioSource = MediaRecorder.AudioSource.MIC;
    private int mMinBufferSize;

    public TAVAudioRecordProvider() {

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
        // Stays false after prepare until start has actually put the recorder into the recording
        // state, and false again after release.
        return mAudioRecord != null && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED &&
                mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    @Override
    public void prepare() {
        // A channel count of exactly 2 selects stereo and any other value selects mono. The same
        // mask is passed to the constructor, so the buffer size matches the recorder's layout.
        mMinBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
                mChannelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
                mAudioFormat);
        mAudioRecord = new AudioRecord(
                mAudioSource,
                mSampleRate,
                mChannelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
                mAudioFormat,
                mMinBufferSize);
    }

    @Override
    public void start() {
        Logger.d(TAG, "start");
        // Skipping startRecording while already recording makes repeated start calls harmless. An
        // IllegalStateException, such as one from an uninitialized recorder, is only logged.
        if (mAudioRecord != null && mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            try {
                mAudioRecord.startRecording();
            } catch (IllegalStateException e) {
                Logger.e(TAG, e.toString());
            }
        }
    }

    @Override
    public int readAudio(@NonNull byte[] byteBuffer, int size) {
        if (mAudioRecord != null) {
            // The count of bytes read, or AudioRecord's negative error code, is passed back to the
            // caller unchanged.
            int readRet = mAudioRecord.read(byteBuffer, 0, size);
            Logger.d(TAG, "readAudio data: " + readRet + ", byte buffer size: " + size +
                    "get recording starte: " + mAudioRecord.getRecordingState());
            return readRet;
        }
        // Returns 0 before prepare and after release, when no recorder exists.
        return 0;
    }

    @Override
    public void release() {
        Logger.d(TAG, "release");
        if (mAudioRecord != null) {
            try {
                // stop is only called when the recorder is not already stopped. The finally block
                // drops the reference even if stop or release throws, so later reads return 0.
                if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                    mAudioRecord.stop();
                }
                mAudioRecord.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mAudioRecord = null;
            }
        }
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
        // The third argument is stored as the AudioFormat encoding passed to getMinBufferSize and
        // AudioRecord, so it must be an encoding constant such as ENCODING_PCM_16BIT.
        mAudioFormat = bitRate;
    }

    /**
     * 设置音频源，目前固定使用麦克风，参数不生效
     *
     * @param useAEC 是否使用系统AEC
     */
    public void setEnableAudioEffect(boolean useAEC) {
        mAudioSource = MediaRecorder.AudioSource.MIC;
    }

    /**
     * Defaults are 44100 Hz and stereo, until setAudioParams is called.
     */
    public static final int DEFAULT_SAMPLE_RATE = 44100;     // 默认采样率
    public static final int DEFAULT_CHANNEL_COUNT = 2;       // 默认通道数
}
