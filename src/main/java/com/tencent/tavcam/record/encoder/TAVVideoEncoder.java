/*
 * Wraps a MediaCodec H.264 ("video/avc") encoder whose input is a Surface, and passes its output
 * to a TAVMediaMuxer through the base class. prepare has to run before getSurface returns
 * anything. prepare also resets the track, end-of-stream and timestamp state, so the same encoder
 * can be prepared again. Output timestamps are rebased on the first output buffer, divided by the
 * speed and never go backwards. setVideoParams takes effect on the next prepare, while setSpeed
 * changes the timestamps at once.
 */
package com.tencent.tavcam.record.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.listener.OnMediaEncodeListener;

import java.io.IOException;

public class TAVVideoEncoder extends TAVMediaEncoder {
    private static final String TAG = "WSVideoEncoder";
    private static final int DEFAULT_FRAME_RATE = 25;
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;
    private static final int DEFAULT_BITRATE = 8 * 1024 * 1024;
    private static final int DEFAULT_I_FRAME_INTERVAL = 1;
    private static final float NORMAL_SPEED = 1.0F;

    private static final String MIME_TYPE = "video/avc";
    /**
     * Last value returned by getPresentationTimeUs and the lower bound for the next one; prepare
     * resets it to 0.
     */
    private long mLastTimeStamp;
    /**
     * Created by prepare from the codec and released in release; it is null before the first
     * prepare.
     */
    private Surface mSurface;
    /**
     * 视频时间戳基准值
     */
    public long mStartTimeStamp = -1;

    /**
     * Encoder size, used by prepare and as the fallback in checkMediaFormat; setVideoParams keeps
     * both values even.
     */
    private int mWidth = DEFAULT_WIDTH;
    private int mHeight = DEFAULT_HEIGHT;
    private int mBitRate = DEFAULT_BITRATE;
    /**
     * Divisor for output timestamps: a value above 1 shortens the timeline and a value below 1
     * lengthens it.
     */
    private float mSpeed = NORMAL_SPEED;

    public TAVVideoEncoder(@NonNull TAVMediaMuxer mediaMuxer, @NonNull OnMediaEncodeListener listener) {
        super(mediaMuxer, listener);
    }

    /**
     * Fills in only the keys the caller left out, from the current fields and the default frame
     * rate; a key that is already present keeps its value.
     */
    @Override
    public void checkMediaFormat(@NonNull MediaFormat mediaFormat) {
        if (!mediaFormat.containsKey(MediaFormat.KEY_WIDTH)) {
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
        }

        if (!mediaFormat.containsKey(MediaFormat.KEY_HEIGHT)) {
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
        }

        if (!mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, DEFAULT_FRAME_RATE);
        }

        if (!mediaFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        }
    }

    @Override
    public int getMediaType() {
        return OnMediaEncodeListener.TYPE_VIDEO;
    }

    /**
     * The base class handles the frame first; pending output is then drained without end-of-stream
     * while encoding. The value returned is the base class result, taken before the drain.
     */
    @Override
    public boolean frameAvailable() {
        boolean isEncoding = super.frameAvailable();
        if (isEncoding()) {
            drainEncoder(false);
        }
        return isEncoding;
    }

    /**
     * Rebases the current buffer time on the first one seen, divides it by the speed, and clamps
     * it to zero and to the previous result. For example, with a start of 1,000,000 and a buffer
     * of 1,400,000 at speed 2.0 the result is 200,000. A later buffer at 1,350,000 would give
     * 175,000, so 200,000 is returned again.
     */
    @Override
    public long getPresentationTimeUs() {
        // The first output buffer's time is the base, 0 included.
        if (mStartTimeStamp < 0) {
            mStartTimeStamp = mBufferInfo.presentationTimeUs;
        }
        long currentTimestamp = (long) ((mBufferInfo.presentationTimeUs - mStartTimeStamp) / mSpeed);
        if (currentTimestamp < 0) {
            currentTimestamp = 0;
        }
        // 时间戳不小于上一帧
        if (currentTimestamp < mLastTimeStamp) {
            currentTimestamp = mLastTimeStamp;
        }
        mLastTimeStamp = currentTimestamp;
        return currentTimestamp;
    }

    public Surface getSurface() {
        return mSurface;
    }

    /**
     * Releases any earlier codec and resets the per-session state, so each prepare starts a fresh
     * track and timeline.
     */
    @Override
    public void prepare() throws IOException {
        if (mMediaCodec != null) {
            mMediaCodec.release();
            mMediaCodec = null;
        }
        mTrackIndex = -1;
        mIsEOS = false;
        mStartTimeStamp = -1;
        mLastTimeStamp = 0;
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        // The surface color format tells the encoder that its frames come from createInputSurface
        // rather than from input buffers.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, DEFAULT_FRAME_RATE);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, DEFAULT_I_FRAME_INTERVAL);

        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires the input surface to be created after configure and before start.
        mSurface = mMediaCodec.createInputSurface();
        if (!mSurface.isValid()) {
            throw new IOException("Failed to create video encode input surface");
        }
        mMediaCodec.start();
        // The track is added here, from the configured format, only when the muxer allows tracks
        // at prepare time (FFmpegMediaMuxer does); otherwise no track is added here.
        if (mWeakMuxer.get() != null && mWeakMuxer.get().canAddTrackWhenPrepare()) {
            addTrack(mWeakMuxer.get(), mediaFormat);
        }
        if (mListener != null) {
            mListener.onPrepared(getMediaType());
        }
    }

    @Override
    public void release() {
        // The surface is released before super.release, which runs the base class release code.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        Logger.i(TAG, "release");
        super.release();
    }

    public void setSpeed(final float speed) {
        this.mSpeed = speed;
    }

    /**
     * Raises each size to at least 1 and rounds odd sizes down to even, so 721 x 1281 becomes 720
     * x 1280. The bit rate is stored as given.
     */
    public void setVideoParams(int width, int height, int bitRate) {
        this.mWidth = Math.max(width, 1);
        this.mHeight = Math.max(height, 1);
        if (this.mWidth % 2 == 1) {
            this.mWidth -= 1;
        }
        if (this.mHeight % 2 == 1) {
            this.mHeight -= 1;
        }
        this.mBitRate = bitRate;
    }

    /**
     * Sets the end-of-stream flag even when no codec exists.
     */
    @Override
    public void signalEndOfInputStream() {
        if (mMediaCodec != null) {
            mMediaCodec.signalEndOfInputStream();
        }
        mIsEOS = true;
    }

    @Override
    public void stopEncoding() {
        handleStopEncoding();
    }
}
