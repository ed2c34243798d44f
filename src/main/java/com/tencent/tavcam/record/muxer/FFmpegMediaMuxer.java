/*
 * Adapts the native FfmpegMuxer to IMuxer. Each call is forwarded only while the muxer is set, and
 * release clears it. The constructor can throw UnsatisfiedLinkError as well as IOException, so
 * callers must handle both. Location is ignored. It allows tracks at prepare time and reports a
 * global header, so TAVVideoEncoder adds its track during prepare.
 */
package com.tencent.tavcam.record.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.tencent.ffmpeg.FfmpegMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FFmpegMediaMuxer implements IMuxer {

    private FfmpegMuxer mMuxer;

    public FFmpegMediaMuxer(@NonNull String outputPath) throws IOException, UnsatisfiedLinkError {
        this.mMuxer = new FfmpegMuxer(outputPath);
    }

    @Override
    public int addTrack(@NonNull MediaFormat format) {
        if (mMuxer != null) {
            return mMuxer.addTrack(format);
        }
        return -1;
    }

    @Override
    public void release() {
        if (mMuxer != null) {
            mMuxer.release();
            mMuxer = null;
        }
    }

    /**
     * The location is dropped; this muxer does not forward it.
     */
    @Override
    public void setLocation(float latitude, float longitude) {
    }

    @Override
    public void setOrientationHint(int degrees) {
        if (mMuxer != null) {
            mMuxer.setOrientationHint(degrees);
        }
    }

    @Override
    public void start() {
        if (mMuxer != null) {
            mMuxer.start();
        }
    }

    @Override
    public void stop() {
        if (mMuxer != null) {
            mMuxer.stop();
        }
    }

    @Override
    public void writeSampleData(int trackIndex, @NonNull ByteBuffer byteBuf, @NonNull MediaCodec.BufferInfo bufferInfo) {
        if (mMuxer != null) {
            mMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
        }
    }

    /**
     * Returning true lets TAVVideoEncoder.prepare add its track straight from the configured
     * MediaFormat.
     */
    @Override
    public boolean canAddTrackWhenPrepare() {
        return true;
    }

    @Override
    public boolean hasGlobalHeader() {
        return true;
    }
}
