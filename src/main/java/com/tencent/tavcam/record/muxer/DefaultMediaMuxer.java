/*
 * Adapts Android's MediaMuxer, writing MPEG-4, to IMuxer and logs every call. Each method forwards
 * only while the muxer exists. release clears the field, so later calls do nothing and addTrack
 * returns -1. It reports that tracks cannot be added at prepare time and that there is no global
 * header, so TAVVideoEncoder.prepare adds no track for it.
 */
package com.tencent.tavcam.record.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DefaultMediaMuxer implements IMuxer {
    private static final String TAG = "DefaultMediaMuxer";

    private MediaMuxer mMediaMuxer;

    /**
     * The MediaMuxer constructor opens the output path, and its IOException reaches the caller.
     */
    public DefaultMediaMuxer(@NonNull String outputPath) throws IOException {
        mMediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    @Override
    public int addTrack(@NonNull MediaFormat format) {
        Logger.d(TAG, "addTrack: " + format.toString());
        if (mMediaMuxer != null) {
            return mMediaMuxer.addTrack(format);
        }
        return -1;
    }

    /**
     * Clears the field after releasing it, so repeated or later calls do nothing.
     */
    @Override
    public void release() {
        Logger.d(TAG, "release: ");
        if (mMediaMuxer != null) {
            mMediaMuxer.release();
            mMediaMuxer = null;
        }
    }

    @Override
    public void setLocation(float latitude, float longitude) {
        Logger.d(TAG, "setLocation: {" + latitude + ", " + longitude + "}");
        if (mMediaMuxer != null) {
            mMediaMuxer.setLocation(latitude, longitude);
        }
    }

    @Override
    public void setOrientationHint(int degrees) {
        Logger.d(TAG, "setOrientationHint: " + degrees);
        if (mMediaMuxer != null) {
            mMediaMuxer.setOrientationHint(degrees);
        }
    }

    @Override
    public void start() {
        Logger.d(TAG, "start: ");
        if (mMediaMuxer != null) {
            mMediaMuxer.start();
        }
    }

    /**
     * stop leaves the reference in place; only release clears it.
     */
    @Override
    public void stop() {
        Logger.d(TAG, "stop: ");
        if (mMediaMuxer != null) {
            mMediaMuxer.stop();
        }
    }

    @Override
    public void writeSampleData(int trackIndex, @NonNull ByteBuffer byteBuf, @NonNull MediaCodec.BufferInfo bufferInfo) {
        // Logs once for every sample buffer written.
        Logger.d(TAG, "writeSampleData: " + trackIndex);
        if (mMediaMuxer != null) {
            mMediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
        }
    }

    @Override
    public boolean canAddTrackWhenPrepare() {
        return false;
    }

    @Override
    public boolean hasGlobalHeader() {
        return false;
    }
}
