/*
 * Stand-in for the bundled native FFmpeg muxer (com.tencent.ffmpeg.FfmpegMuxer): it writes the
 * encoded tracks into an MP4 file through Android's own MediaMuxer, which does the same work.
 */
package com.tencent.ffmpeg;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FfmpegMuxer {

    private final MediaMuxer muxer;

    public FfmpegMuxer(String outputPath) throws IOException {
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public int addTrack(MediaFormat format) {
        return muxer.addTrack(format);
    }

    public void setOrientationHint(int degrees) {
        muxer.setOrientationHint(degrees);
    }

    public void start() {
        muxer.start();
    }

    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    }

    public void stop() {
        muxer.stop();
    }

    public void release() {
        muxer.release();
    }
}
