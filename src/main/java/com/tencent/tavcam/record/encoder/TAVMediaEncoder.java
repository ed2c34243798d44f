/*
 * Base class for a MediaCodec encoder that feeds one track of a shared TAVMediaMuxer. Subclasses
 * create and start mMediaCodec in prepare() and supply its input. drainEncoder pulls output
 * buffers, registers the track on the first format change unless addTrack already did, and writes
 * each non-empty buffer to the muxer with a timestamp from getPresentationTimeUs. mCapturing gates
 * both subclass input and the drain loop; startEncoding sets it, and stopEncoding, release or an
 * end-of-stream output buffer clears it. handleStopEncoding drains with end of stream, then
 * release frees the codec, clears the muxer's track flag for this type and calls onStopped.
 */
package com.tencent.tavcam.record.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.listener.OnMediaEncodeListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * 媒体编码抽象类
 */
public abstract class TAVMediaEncoder {
    private static final String TAG = "WSMediaEncoder";

    // parameters for recording
    public static final int CODEC_TIME_OUT = 10000;

    /**
     * mTrackIndex value meaning no track yet. addTrack acts only while the index holds this value,
     * and a failed muxer addTrack leaves it here.
     */
    public static final int INVALID_TRACK = -1;

    private static final int WAIT_TIME = 50;

    /**
     * Static, so a single lock is shared by every encoder instance; it guards the writes of
     * mCapturing in startEncoding and stopEncoding and the read in frameAvailable.
     */
    public static final Object mSync = new Object();

    @NonNull
    public final WeakReference<TAVMediaMuxer> mWeakMuxer;
    public final OnMediaEncodeListener mListener;

    /**
     * Null before prepare(), after a failed prepare() and after release(), so most paths check it
     * first.
     */
    public MediaCodec mMediaCodec;
    /**
     * Reused by every dequeueOutputBuffer call and rewritten with the rebased time before each
     * write; release() sets it to null.
     */
    public MediaCodec.BufferInfo mBufferInfo;

    public int mTrackIndex;

    /**
     * Gates both input queuing and the drain loop.
     */
    public volatile boolean mCapturing;
    public boolean mIsEOS;

    /**
     * The last timestamp written to the muxer, set in calculatePresentationTimeUs.
     */
    public long mLastTimeStamp;

    /**
     * Registration comes first because the muxer throws IllegalArgumentException for a duplicate
     * or unsupported encoder class.
     */
    public TAVMediaEncoder(@NonNull TAVMediaMuxer mediaMuxer, @NonNull OnMediaEncodeListener listener) {
        mTrackIndex = INVALID_TRACK;
        mWeakMuxer = new WeakReference<>(mediaMuxer);
        mediaMuxer.addEncoder(this);
        mListener = listener;
        mBufferInfo = new MediaCodec.BufferInfo();

        mLastTimeStamp = 0;
    }

    /**
     * send EOS stream message to MediaCodec
     */
    public abstract void signalEndOfInputStream();

    public abstract int getMediaType();

    public abstract void checkMediaFormat(@NonNull MediaFormat mediaFormat);

    public abstract long getPresentationTimeUs();

    public abstract void prepare() throws IOException;

    /**
     * Replaces the codec's own timestamp in mBufferInfo with the subclass's value, so the muxer
     * receives the rebased time.
     */
    private long calculatePresentationTimeUs() {
        final long presentationTimeUs = getPresentationTimeUs();
        mBufferInfo.presentationTimeUs = presentationTimeUs;

        mLastTimeStamp = presentationTimeUs;

        return presentationTimeUs;
    }

    /**
     * Waits up to CODEC_TIME_OUT (10,000 us). On IllegalStateException it returns -1, the same
     * value as INFO_TRY_AGAIN_LATER, so handleValidIndex treats a failure like an empty poll.
     */
    private int dequeueOutputBufferIndex() {
        int index = -1;

        try {
            index = mMediaCodec.dequeueOutputBuffer(mBufferInfo, CODEC_TIME_OUT);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "when dequeue output buffer error:", e);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (e instanceof MediaCodec.CodecException) {
                    handleDequeueBufferError((MediaCodec.CodecException) e);
                }
            }
        }
        return index;
    }

    private static ByteBuffer getOutputBuffer(@NonNull MediaCodec codec, int inputBufferId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getOutputBuffer(inputBufferId);
        } else {
            //noinspection deprecation
            return codec.getOutputBuffers()[inputBufferId];
        }
    }

    /**
     * 添加轨道
     *
     * @param mediaMuxer  mediaMuxer
     * @param mediaFormat 编码格式
     */
    public void addTrack(@NonNull TAVMediaMuxer mediaMuxer, @NonNull MediaFormat mediaFormat) {
        // Runs at most once per track. It completes missing format keys, registers the track, then
        // asks the muxer to start, which succeeds only once every registered encoder type has a
        // track. A muxer result of -1 leaves the index invalid, so a later call tries again.
        if (mTrackIndex == INVALID_TRACK) {

            checkMediaFormat(mediaFormat);
            mTrackIndex = mediaMuxer.addTrack(mediaFormat, getMediaType());
            //  所有媒体类型已添加就开始合成
            mediaMuxer.start();
        }
    }

    /**
     * Returns true to stop the drain loop. INFO_TRY_AGAIN_LATER stops it unless draining to end of
     * stream. A format change adds the track and stops the loop while the muxer is not yet
     * started. Any other status, logged if negative, continues polling.
     */
    private boolean handleValidIndex(TAVMediaMuxer mediaMuxer, int encoderStatus, boolean endOfStream) {
        if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return !endOfStream;
        } else if (encoderStatus != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (encoderStatus < 0) {
                Logger.w(TAG, "unexpected result from encoder#dequeueOutputBuffer: " + encoderStatus);
            }
            return false;
        } else {
            Logger.i(TAG, "INFO_OUTPUT_FORMAT_CHANGED: " + this.getClass().getSimpleName());
            return handleOutputFormatChange(mediaMuxer);
        }
    }

    /**
     * Codec config buffers are skipped unless the muxer needs a global header, and empty buffers
     * are not written. Writes made before the muxer starts are dropped by the muxer. The output
     * buffer is released in every case that doesn't throw.
     */
    private void writeEncodeData(TAVMediaMuxer mediaMuxer, int encodeStatus) {
        // 由返回结果确定编码后的数据
        final ByteBuffer encodedData = getOutputBuffer(mMediaCodec, encodeStatus);
        // A null output buffer throws out of drainEncoder to its caller before the buffer is
        // released.
        if (encodedData == null) {
            throw new RuntimeException("encoderOutputBuffers " + encodeStatus + " was null");
        }

        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && !mediaMuxer.needGlobalHeader()) {
            // codec config bytes are only written when the muxer needs a global header
            Logger.i(TAG, "drain: BUFFER_FLAG_CODEC_CONFIG");
        } else {
            if (mBufferInfo.size != 0) {
                // Timestamps are computed only for buffers that are written, so the subclass's
                // origin is the first non-empty buffer written.
                final long presentationTimeUs = calculatePresentationTimeUs();
                mediaMuxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo);

                if (mListener != null) {
                    mListener.onEncodeTime(getMediaType(), presentationTimeUs);
                }
            }
        }

        // 3、 释放
        mMediaCodec.releaseOutputBuffer(encodeStatus, false);

        // 结束标志
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            // Ends this drain loop and also stops further input in subclasses that check
            // mCapturing.
            mCapturing = false;
        }
    }

    /**
     * Pulls and writes encoded output while capturing. With endOfStream it keeps polling through
     * empty results until the codec's end-of-stream buffer clears mCapturing. Without it, the
     * first empty poll ends the call.
     */
    public void drainEncoder(boolean endOfStream) {
        if (mMediaCodec == null) {
            // null object
            return;
        }

        // End of stream is queued before draining so the loop can run until the codec emits its
        // last buffer.
        if (endOfStream) {
            signalEndOfInputStream();
        }

        final TAVMediaMuxer mediaMuxer = mWeakMuxer.get();
        if (mediaMuxer == null) {
            // null object
            Logger.i(TAG, "media muxer is unexpectedly null");
            return;
        }

        // Read the indexed buffers from the Encoder.
        while (mCapturing) {
            //从编码器获取输出缓冲区索引
            int encoderStatus = dequeueOutputBufferIndex();
            if (encoderStatus >= 0) {
                // 1、获取已经编码完成的帧索引
                writeEncodeData(mediaMuxer, encoderStatus);

            } else if (handleValidIndex(mediaMuxer, encoderStatus, endOfStream)) {
                break;
            }
        }

    }

    /**
     * Returns whether the encoder is currently capturing.
     * <p>
     * 返回编码器当前是否处于录制状态。
     */
    public boolean frameAvailable() {
        synchronized (mSync) {
            if (!mCapturing) {
                Logger.i(TAG, "is not recording....");
                return false;
            }
            return true;
        }
    }

    /**
     * A transient error flushes the codec, discarding its queued buffers. Recoverable and other
     * errors are only logged, with the error code on API 23 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void handleDequeueBufferError(@NonNull MediaCodec.CodecException e) {
        if (e.isTransient()) {
            Logger.e(TAG, "暂时性问题，刷新缓冲区再继续编码");
            mMediaCodec.flush();
        } else if (e.isRecoverable()) {
            Logger.e(TAG, "编码异常，编码器无法继续进行");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.e(TAG, "编码错误码 - error code: " + e.getErrorCode());
        }
    }

    /**
     * Adds the track from the codec's output format if none exists yet. It returns true while the
     * muxer isn't started, so nothing is drained before the other track joins; the next drain call
     * continues.
     */
    public boolean handleOutputFormatChange(@NonNull TAVMediaMuxer mediaMuxer) {
        // should happen before receiving buffers, and should only happen once
        if (mTrackIndex == INVALID_TRACK) {
            MediaFormat mediaFormat = mMediaCodec.getOutputFormat();
            addTrack(mediaMuxer, mediaFormat);
        }

        return !mediaMuxer.isStarted();
    }

    /**
     * Draining to end of stream before release() lets encoded data still inside the codec reach
     * the muxer.
     */
    public void handleStopEncoding() {
        Logger.i(TAG, "encoder is stopping: " + this.getClass().getSimpleName());

        //停止编码器之前，将没有编码的数据输出到muxer，不然音视频不同步
        drainEncoder(true);

        release();
    }

    public boolean isEncoding() {
        return mCapturing && mMediaCodec != null && mWeakMuxer.get() != null;
    }

    /**
     * Stops and releases the codec even if stop() throws, then clears this type's track flag in
     * the muxer, and TAVMediaMuxer.stop releases the file only once both flags are clear. It then
     * reports onStopped. Failures in these steps are logged, not thrown.
     */
    public void release() {
        // 设置为false
        Logger.i(TAG, "release");
        mCapturing = false;
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
            } catch (Exception e) {
                Logger.e(TAG, "failed to release MediaCodec: ", e);
            } finally {
                mMediaCodec.release();
                mMediaCodec = null;
            }
        }

        // stop muxer
        final TAVMediaMuxer muxer = mWeakMuxer.get();
        if (muxer != null) {
            try {
                muxer.removeEncoder(getMediaType());
            } catch (Exception e) {
                Logger.e(TAG, "failed to stop muxer: ", e);
            }
        }
        mBufferInfo = null;

        try {
            mListener.onStopped(getMediaType());
        } catch (Exception e) {
            Logger.e(TAG, "failed onStopped", e);
        }
    }

    // 编码开始
    public void startEncoding() {
        // Must run before a subclass can queue input or drainEncoder can loop.
        Logger.i(TAG, "startEncoding: " + this.getClass().getSimpleName());
        //当编码器准备好时记录开始
        synchronized (mSync) {
            mCapturing = true;
        }
    }

    /**
     * Only clears the flag; the codec and muxer are left as they are.
     */
    public void stopEncoding() {
        // 设置当前状态为结束
        Logger.i(TAG, "stopEncoding: " + this.getClass().getSimpleName());
        synchronized (mSync) {
            mCapturing = false;
        }
    }
}
