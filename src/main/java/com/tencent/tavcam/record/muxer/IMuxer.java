/*
 * Output container used by the encoders. canAddTrackWhenPrepare decides whether an encoder adds
 * its track in prepare, and hasGlobalHeader reports whether the stream uses a global header.
 */
package com.tencent.tavcam.record.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface IMuxer {
    int addTrack(@NonNull MediaFormat format);

    void release();

    void setLocation(float latitude, float longitude);

    void setOrientationHint(int degrees);

    void start();

    void stop();

    void writeSampleData(int trackIndex, @NonNull ByteBuffer byteBuf, @NonNull MediaCodec.BufferInfo bufferInfo);

    boolean canAddTrackWhenPrepare();

    boolean hasGlobalHeader();
}
