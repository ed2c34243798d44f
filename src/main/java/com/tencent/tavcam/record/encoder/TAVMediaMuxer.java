/*
 * Wraps one IMuxer, FFmpeg-based when requested and constructible and the default one otherwise,
 * and coordinates the encoders that share it. Each encoder registers its class at construction and
 * later adds its track by media type, 1 for audio and 2 for video. The muxer starts only once
 * every registered type has a track, and sample writes before that or after release are dropped.
 * stop() releases the underlying muxer once, after removeEncoder has cleared both track flags.
 */
package com.tencent.tavcam.record.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.muxer.DefaultMediaMuxer;
import com.tencent.tavcam.record.muxer.FFmpegMediaMuxer;
import com.tencent.tavcam.record.muxer.IMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 封装段的编码工具
 */
public class TAVMediaMuxer {
    private static final String TAG = "WSMediaMuxer";

    private final String mOutputPath;

    private final IMuxer mMediaMuxer;

    /**
     * True while a track of that type has been added and not yet removed by removeEncoder.
     */
    private boolean audioAdded;
    private boolean videoAdded;

    /**
     * True once an encoder of that class is registered; it is never cleared, so start() keeps
     * waiting for that type's track.
     */
    private boolean hasVideoEncoder;
    private boolean hasAudioEncoder;

    // 是否开始编码
    private boolean mIsStarted;

    /**
     * Once set, start() never starts the muxer again and stop() does nothing.
     */
    private boolean mReleased;

    /**
     * @param outputPath 混合文件路径
     * @throws IOException 抛出异常
     */
    public TAVMediaMuxer(@NonNull String outputPath, boolean useFfmpeg) throws IOException {
        mOutputPath = outputPath;
        IMuxer mediaMuxer = null;
        if (useFfmpeg) {

            try {
                // Any exception or a missing native library (UnsatisfiedLinkError) leaves
                // mediaMuxer null, which selects the default muxer below.
                mediaMuxer = new FFmpegMediaMuxer(mOutputPath);
            } catch (Exception | UnsatisfiedLinkError e) {
                // fall back to the default muxer
            }
        }

        if (mediaMuxer == null) {
            mMediaMuxer = new DefaultMediaMuxer(mOutputPath);
        } else {
            mMediaMuxer = mediaMuxer;
        }

        mIsStarted = false;
    }

    /**
     * Allows one audio and one video encoder per muxer and rejects any other encoder class.
     */
    public void addEncoder(@NonNull TAVMediaEncoder encoder) {
        if (encoder instanceof TAVAudioEncoder) {
            if (hasAudioEncoder) {
                throw new IllegalArgumentException("Audio encoder is already added.");
            } else {
                hasAudioEncoder = true;
            }
        } else if (encoder instanceof TAVVideoEncoder) {
            if (hasVideoEncoder) {
                throw new IllegalArgumentException("Video encoder is already added.");
            } else {
                hasVideoEncoder = true;
            }
        } else {
            throw new IllegalArgumentException("unsupported encoder");
        }
    }

    /**
     * Returns the muxer's index, or -1 when the type is unknown or already added. The flag is set
     * only for a non-negative index.
     */
    public synchronized int addTrack(@NonNull MediaFormat format, int mediaType) {
        int trackIndex = -1;
        if (mediaType == 1 && !audioAdded) {
            //添加音频轨道
            trackIndex = mMediaMuxer.addTrack(format);
            if (trackIndex >= 0) {
                audioAdded = true;
            }
            Logger.d(TAG, "add audio track - trackIndex - " + trackIndex + ", format - " + format);
        } else if (mediaType == 2 && !videoAdded) {
            //添加视频轨道
            trackIndex = mMediaMuxer.addTrack(format);
            if (trackIndex >= 0) {
                videoAdded = true;
            }
            Logger.d(TAG, "add video track - trackIndex - " + trackIndex + ", format - " + format);
        }

        return trackIndex;
    }

    public boolean canAddTrackWhenPrepare() {
        return mMediaMuxer.canAddTrackWhenPrepare();
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    public boolean needGlobalHeader() {
        return mMediaMuxer.hasGlobalHeader();
    }

    /**
     * Clears the added flag for that type; an unknown type changes nothing.
     */
    public synchronized void removeEncoder(int mediaType) {
        if (mediaType == 1) {
            audioAdded = false;
        } else if (mediaType == 2) {
            videoAdded = false;
        }
    }

    /**
     * Example with both encoders registered: after only the audio track,
     * (!true||true)&&(!true||false) is false and nothing starts; after the video track it starts.
     * Returns whether the muxer is started.
     */
    public synchronized boolean start() {
        if ((!hasAudioEncoder || audioAdded) && (!hasVideoEncoder || videoAdded) && !mIsStarted && !mReleased) {
            mMediaMuxer.start();
            mIsStarted = true;
            Logger.d(TAG, "Media muxer is started");
        }
        return mIsStarted;
    }

    public synchronized void stop() {
        // Releases once, after both track flags have been cleared by removeEncoder, whether or
        // not the muxer was started.
        if (!mReleased && !audioAdded && !videoAdded) {
            mReleased = true;
            mIsStarted = false;
            mMediaMuxer.release();
            Logger.d(TAG, "Media muxer is stopped");
        }
    }

    /**
     * Writes only while the muxer is started; a write exception is logged and the sample is lost.
     */
    public synchronized void writeSampleData(int trackIndex, @NonNull ByteBuffer byteBuf, @NonNull MediaCodec.BufferInfo bufferInfo) {

        if (mIsStarted) {
            try {
                mMediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
            } catch (Exception e) {
                Logger.e(TAG, "write sample data error: ", e);
            }
        }
    }
}
