/*
 * Encodes PCM audio chunks to AAC with an Android MediaCodec and passes the encoded frames to the
 * shared TAVMediaMuxer through the base class drain loop. prepare() picks and starts an AAC
 * encoder and resets the timing counters. Each encodeData() call then fills one codec input
 * buffer, stamps it from the byte count fed so far and, via frameAvailable(), drains output on the
 * same thread. Output timestamps are rebased to the first written buffer and never go backwards.
 * Input is only queued after startEncoding(); signalEndOfInputStream() queues an empty
 * end-of-stream buffer, and stopEncoding() drains and then releases everything.
 */
package com.tencent.tavcam.record.encoder;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.listener.OnMediaEncodeListener;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 音频编码器
 */
public class TAVAudioEncoder extends TAVMediaEncoder {
    private static final String TAG = "WSAudioEncoder";

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;

    private static final int DEFAULT_CHANNEL_COUNT = 2;
    private static final int DEFAULT_SAMPLE_RATE = 44100;
    /**
     * Bytes per sample per channel in the timestamp math, so 16-bit PCM input is assumed.
     */
    private static final int BYTE_PER_FORMAT = 2;
    private static final int DEFAULT_BIT_RATE = 96 * 1000;

    /**
     * Default for KEY_MAX_INPUT_SIZE (1 MiB); setMaxInputSize replaces it, and the new value takes
     * effect at the next prepare().
     */
    private static final int MAX_INPUT_SIZE = 1024 * 1024;

    private static final long SEC_TO_US = 1000000L;

    /**
     * These settings are read by prepare() to build the codec format and by encodeData() for
     * timestamps, so changing them between the two changes the time scale of queued input.
     */
    private int mSampleRate = DEFAULT_SAMPLE_RATE;
    private int mChannelCount = DEFAULT_CHANNEL_COUNT;
    private int mBitRate = DEFAULT_BIT_RATE;

    private int mMaxInputSize = MAX_INPUT_SIZE;

    /**
     * PCM bytes queued since prepare(); as an int it holds about 2^31 bytes, roughly 3.4 hours at
     * the default 44100 Hz stereo rate of 176,400 bytes per second.
     */
    private int mTotalBytesRead;
    /**
     * Timestamp given to the next queued input buffer, recomputed from mTotalBytesRead after each
     * chunk.
     */
    private long mPresentationTimeUs;

    // set startTimeStamp before drain frame
    private long mStartTimeStamp = -1;

    /**
     * Separate from the base class field of the same name, which calculatePresentationTimeUs
     * writes; this one is the floor that keeps the returned output times non-decreasing.
     */
    private long mLastTimeStamp;

    /**
     * The base constructor registers this encoder with the muxer, which throws
     * IllegalArgumentException if an audio encoder is already registered there.
     */
    public TAVAudioEncoder(@NonNull TAVMediaMuxer mediaMuxer, @NonNull OnMediaEncodeListener listener) {
        super(mediaMuxer, listener);
    }

    /**
     * Waits up to CODEC_TIME_OUT microseconds for a free input slot. It returns -1 when there is
     * no codec or after an IllegalStateException; a CodecException also goes to
     * handleDequeueBufferError, which may flush the codec.
     */
    private int dequeueInputBufferIndex() {
        if (mMediaCodec == null) {
            return -1;
        }

        int inputBufferIndex = -1;
        try {
            inputBufferIndex = mMediaCodec.dequeueInputBuffer(CODEC_TIME_OUT);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "when dequeue input buffer error:", e);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (e instanceof MediaCodec.CodecException) {
                    handleDequeueBufferError((MediaCodec.CodecException) e);
                }
            }
        }
        return inputBufferIndex;
    }

    private static ByteBuffer getInputBuffer(@NonNull MediaCodec codec, int inputBufferId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getInputBuffer(inputBufferId);
        } else {
            //noinspection deprecation
            return codec.getInputBuffers()[inputBufferId];
        }
    }

    /**
     * Returns the first encoder listing the MIME type (case-insensitive), or null. prepare() uses
     * it only to check availability and log a name, because the codec itself comes from
     * createEncoderByType.
     */
    private static MediaCodecInfo selectAudioCodec(@NonNull final String mimeType) {
        MediaCodecInfo result = null;
        int numCodecs = MediaCodecList.getCodecCount();
        // 遍历所有编解码器，返回第一个与指定MIME类型匹配的编码器
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;    // 跳过解码器
            }

            final String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mimeType)) {
                    result = codecInfo;
                    break;
                }
            }
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /**
     * Called from addTrack before the format reaches the muxer. It fills only missing sample rate,
     * channel count and bit rate keys from the current settings and leaves keys already present.
     */
    @Override
    public void checkMediaFormat(@NonNull MediaFormat mediaFormat) {
        if (!mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSampleRate);
        }

        if (!mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannelCount);
        }

        if (!mediaFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        }
    }

    /**
     * Fills an input buffer of the encoder with the provided bytes;
     * null or empty data signals end of stream.
     *
     * @param buffer 待编码的PCM数据
     * @param length 数据大小
     */
    public void encodeData(byte[] buffer, int length) {
        // Spins until an input buffer is obtained and queued, or until capturing stops or there is
        // no codec, in which case the data is not queued.
        while (mCapturing && mMediaCodec != null) {
            final int inputBufferIndex = dequeueInputBufferIndex();
            // Any negative result retries. The -1 returned after an exception equals
            // INFO_TRY_AGAIN_LATER, so it is logged and retried in the same way.
            if (inputBufferIndex >= 0) {
                // 这一步很重要,必须判空，mIsCapture也要判断，
                // 否则在stopRecording 释放objectEncoder的时候有可能出现空指针的错误。
                if (mMediaCodec == null) {
                    // Released meanwhile: the loop condition ends the loop.
                    continue;
                }

                // 添加获取输入硬件缓冲区对象
                final ByteBuffer inputBuffer = getInputBuffer(mMediaCodec, inputBufferIndex);
                ((Buffer) inputBuffer).clear();

                // length must not exceed buffer.length or the input buffer's capacity, or put()
                // throws. A null buffer or a length of zero or less takes the end-of-stream
                // branch.
                if (buffer != null && length > 0) { // 如果有有效数据
                    mTotalBytesRead += length;
                    inputBuffer.put(buffer, 0, length);
                    // The chunk is stamped with the time before its own bytes are counted, which
                    // is its start time.
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length, mPresentationTimeUs, 0);
                    // The math is integer, with frames truncated first. With 44100 Hz stereo and
                    // 4096 bytes in total, 4096/2/2 = 1024 frames, and 1024*1,000,000/44100 =
                    // 23219 us. A zero channel count or sample rate throws ArithmeticException
                    // here.
                    mPresentationTimeUs = mTotalBytesRead / mChannelCount / BYTE_PER_FORMAT * SEC_TO_US / mSampleRate;
                } else {    // 如果没有数据，发送end of stream byte buffer
                    // Records that end of stream was queued; prepare() clears it.
                    mIsEOS = true;
                    Logger.i(TAG, "send BUFFER_FLAG_END_OF_STREAM");
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, mPresentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
                // 通知当前数据已填充到输入buffer中
                frameAvailable();
                // One input buffer is consumed per call, and frameAvailable() has already drained
                // whatever output was ready.
                break;
            } else if (inputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // wait for MediaCodec encoder is ready to encode
                // nothing to do here because MediaCodec#dequeueInputBuffer(TIMEOUT_USEC)
                // will wait for maximum TIMEOUT_USEC(10msec) on each call
                Logger.i(TAG, "current state INFO_TRY_AGAIN_LATER");
            }
        }
    }

    /**
     * The returned value is the capturing state read before draining. While capturing, with a
     * codec and a live muxer, output is drained without end of stream on the caller's thread, so
     * muxer writes happen inside encodeData().
     */
    @Override
    public boolean frameAvailable() {
        boolean available = super.frameAvailable();
        if (isEncoding()) {
            drainEncoder(false);
        }
        return available;
    }

    @Override
    public long getPresentationTimeUs() {
        // Output times are taken relative to the first output buffer, so the track starts near 0.
        if (mStartTimeStamp < 0) {
            // The first call after prepare() fixes the origin; prepare() resets it to -1.
            mStartTimeStamp = mBufferInfo.presentationTimeUs;
        }

        // Example: a first output at 5000 us gives 0 and the next at 28219 gives 23219. A later
        // 20000 would give 15000 and be raised to 23219 below.
        long timeStamp = mBufferInfo.presentationTimeUs - mStartTimeStamp;
        // Buffers stamped before the origin clamp to 0.
        if (timeStamp < 0) {
            timeStamp = 0;
        }
        Logger.i(TAG,
                "getPresentationTimeUs: " + mBufferInfo.presentationTimeUs + ", mPresentationTimeUs - " + mPresentationTimeUs
                        + ", timeStamp - " + timeStamp + ", last timeStamp: " + mLastTimeStamp);
        // Keeps the returned values non-decreasing; equal values can repeat.
        if (timeStamp < mLastTimeStamp) {
            timeStamp = mLastTimeStamp;
        }

        mLastTimeStamp = timeStamp;

        return mLastTimeStamp;
    }

    /**
     * Any earlier codec is released first. If no AAC encoder exists, or configure or start fails,
     * it returns with mMediaCodec null, without calling onPrepared and without resetting the
     * timing counters. encodeData and drainEncoder then do nothing.
     */
    @Override
    public void prepare() throws IOException {
        Logger.i(TAG, "prepare");
        if (mMediaCodec != null) {
            mMediaCodec.release();
            mMediaCodec = null;
        }
        // Clears the track so that addTrack registers one again for this session.
        mTrackIndex = INVALID_TRACK;
        mIsEOS = false;

        MediaCodecInfo audioCodecInfo = selectAudioCodec(MIME_TYPE);
        if (audioCodecInfo == null) {
            Logger.e(TAG, "Unable to find an appropriate codec for " + MIME_TYPE);
            return;
        }

        Logger.i(TAG, "selected codec: " + audioCodecInfo.getName());

        final MediaFormat audioFormat = MediaFormat.createAudioFormat(MIME_TYPE, mSampleRate, mChannelCount);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // A channel count of exactly 2 gets the stereo mask; any other count gets the mono mask.
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, mChannelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannelCount);
        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, mMaxInputSize);

        try {
            mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            mMediaCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();
        } catch (Exception e) {
            Logger.e(TAG, e);
            if (mMediaCodec != null) {
                mMediaCodec.release();
                mMediaCodec = null;
            }
            return;
        }

        // When the muxer allows tracks at prepare time, the track is added from this input format,
        // which checkMediaFormat completes. Otherwise it is added later from the codec's output
        // format on INFO_OUTPUT_FORMAT_CHANGED.
        if (mWeakMuxer.get() != null && mWeakMuxer.get().canAddTrackWhenPrepare()) {
            addTrack(mWeakMuxer.get(), audioFormat);
        }

        if (mListener != null) {
            mListener.onPrepared(getMediaType());
        }

        // Timing restarts only after a successful prepare.
        mTotalBytesRead = 0;
        mPresentationTimeUs = 0;
        mStartTimeStamp = -1;

        mLastTimeStamp = 0;
    }

    /**
     * The bit rate, like the other two values, reaches the codec only at the next prepare().
     */
    public void setAudioParams(int sampleRate, int channelCount, int bitRate) {
        setAudioParams(sampleRate, channelCount);
        mBitRate = bitRate;
    }

    public void setAudioParams(int sampleRate, int channelCount) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        Logger.i(TAG, "setAudioParams: sample rate - " + sampleRate + ", channel count - " + channelCount);
    }

    public void setMaxInputSize(int maxInputSize) {
        mMaxInputSize = maxInputSize;
    }

    /**
     * Queues an empty buffer flagged end of stream through encodeData. It does nothing when
     * capturing is off or there is no codec.
     */
    @Override
    public void signalEndOfInputStream() {
        encodeData(null, 0);
    }

    /**
     * The base version only clears mCapturing. This one drains to end of stream, then releases the
     * codec, detaches from the muxer and reports onStopped.
     */
    @Override
    public void stopEncoding() {
        handleStopEncoding();
    }

    /**
     * 1 identifies audio to TAVMediaMuxer.addTrack and removeEncoder.
     */
    @Override
    public int getMediaType() {
        return 1;
    }
}
