/*
 * Runs one recording session: a video encoder that exposes an input surface, an optional audio
 * encoder fed by an AudioChanger thread, and a shared muxer both write into. The caller configures
 * the output file, provider, video parameters and speed, then calls prepare, startRecording,
 * recordVideoFrame once per rendered frame, and stopRecording. Each encoder reports back through
 * OnMediaEncodeListener. When both have reported stopped, the recorder releases the provider,
 * changer and muxer, then hands the output path and duration to the record listener. mLock guards
 * the encoder fields between those callbacks and isRecording.
 */
package com.tencent.tavcam.record;

import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.encoder.TAVAudioEncoder;
import com.tencent.tavcam.record.encoder.TAVMediaMuxer;
import com.tencent.tavcam.record.encoder.TAVVideoEncoder;
import com.tencent.tavcam.record.listener.OnMediaEncodeListener;
import com.tencent.tavcam.record.listener.OnMediaRecordListener;
import com.tencent.tavcam.record.provider.TAVAudioProvider;
import com.tencent.tavcam.record.provider.TAVAudioRecordProvider;
import com.tencent.tavcam.record.provider.TAVMuteAudioProvider;
import com.tencent.tavcam.record.renderer.CameraRecordRenderer;

import java.io.IOException;

public class TAVMediaRecorder implements OnMediaEncodeListener,
        AudioChanger.OnAudioChangeListener {

    private static final String TAG = "WSMediaRecorder";

    private static final int US_TO_MS = 1000;

    private TAVVideoEncoder mVideoEncoder;

    private TAVAudioEncoder mAudioEncoder;

    private TAVMediaMuxer mMediaMuxer;

    private AudioChanger mAudioChanger;

    private String mVideoOutputPath;

    /**
     * False only for a mute provider; a null provider counts as having audio, because instanceof
     * on null is false.
     */
    private boolean mHasAudio;

    private final Object mLock = new Object();

    /**
     * Holds the latest video encode time and is reset by prepare.
     */
    private long mDuration;

    private float mSpeed;

    private OnMediaRecordListener mRecordListener;

    private CameraRecordRenderer.RecordFrameListener mRecordFrameListener;

    private int mWidth;

    private int mHeight;

    private int mBitRate;

    /**
     * Volatile because the audio thread reads it in recordAudioFrame while other threads set and
     * clear it.
     */
    private volatile boolean mAudioEncoding;

    private TAVAudioProvider mAudioProvider;

    private boolean mUseFFmpegMuxer;

    public TAVMediaRecorder() {
        initAudioChanger();
        mSpeed = 1f;
        mRecordListener = null;
        mRecordFrameListener = null;
        mWidth = 0;
        mHeight = 0;
        mAudioEncoding = false;
        mUseFFmpegMuxer = false;
    }

    /**
     * True once onStopped has cleared both encoders. Without an audio provider, no audio encoder
     * is created, so the video encoder stopping alone finishes the session.
     */
    private synchronized boolean alreadyFinish() {
        return mAudioEncoder == null && mVideoEncoder == null;
    }

    private void initAudioChanger() {
        mAudioChanger = new AudioChanger(this);
        mAudioChanger.setOnAudioChangeListener(this);
    }

    private void initEncoderAndMuxer() throws IOException {
        mMediaMuxer = new TAVMediaMuxer(mVideoOutputPath, mUseFFmpegMuxer);
        mVideoEncoder = new TAVVideoEncoder(mMediaMuxer, this);
        // The audio encoder is created only when a provider is set at prepare time.
        if (mAudioProvider != null) {
            mAudioEncoder = new TAVAudioEncoder(mMediaMuxer, this);
        }
    }

    private void prepareAudioEncoder() throws IOException {
        if (mAudioProvider != null) {
            // Order matters: the encoder and provider are prepared before the changer, because
            // AudioChanger.prepare reads the provider's sample rate to size its buffer. The
            // changer is recreated here if a stop or release has nulled it.
            mAudioEncoder
                    .setAudioParams(mAudioProvider.getSampleRate(), mAudioProvider.getChannelCount());
            //设置音频编码器
            mAudioEncoder.prepare();
            mAudioProvider.prepare();
            if (mAudioChanger == null) {
                initAudioChanger();
            }
            mAudioChanger.prepare();
        }
    }

    private void prepareVideoEncoder() throws IOException {
        //设置视频转码器的倍速比例
        mVideoEncoder.setSpeed(mSpeed);
        // Speed is always applied. Size and bitrate are applied only when all three are positive,
        // otherwise the encoder keeps its own values.
        if (mWidth > 0 && mHeight > 0 && mBitRate > 0) {
            //设置视频转码器的参数，宽，高，码率
            mVideoEncoder.setVideoParams(mWidth, mHeight, mBitRate);
        }
        //准备视频转码器
        mVideoEncoder.prepare();
    }

    public TAVAudioProvider getAudioProvider() {
        return mAudioProvider;
    }

    /**
     * Get the surface of video.
     *
     * @return surface
     */
    public Surface getInputSurface() {
        // Null before prepare and after the video encoder reports stopped.
        return mVideoEncoder != null ? mVideoEncoder.getSurface() : null;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public boolean hasAudio() {
        return mHasAudio;
    }

    /**
     * Video is recording or not
     *
     * @return The value of boolean
     */
    public boolean isRecording() {
        synchronized (mLock) {
            return (mAudioEncoder != null && mAudioEncoder.isEncoding()) || (mVideoEncoder != null
                    && mVideoEncoder.isEncoding());
        }
    }

    @Override
    public void onAudioChangeFinish() {
        mAudioEncoding = false;
        if (mAudioEncoder != null) {
            mAudioEncoder.stopEncoding();
        }
    }

    /**
     * update current duration of audio or video
     *
     * @param mediaType 1 for audio, 2 for video
     * @param timeInternal current duration
     */
    @Override
    public void onEncodeTime(int mediaType, long timeInternal) {
        // Only the video time becomes the duration. The frame listener is called only while an
        // encoder is still encoding.
        if (mediaType == 1) {
            Logger.i(TAG, "audio encoding time: " + timeInternal);
        } else if (mediaType == 2) {
            Logger.i(TAG, "video encoding time: " + timeInternal);
            mDuration = timeInternal;
            if (null != mRecordFrameListener && isRecording()) {
                mRecordFrameListener.onDrawRecordFrame(timeInternal);
            }
        }
    }

    /**
     * Audio or video has prepared
     */
    @Override
    public void onPrepared(int mediaType) {
        if (mediaType == 1) {
            Logger.i(TAG, "Audio Encoder has prepared!");
        } else if (mediaType == 2) {
            Logger.i(TAG, "Video Encoder has prepared!");
        }
    }

    /**
     * Audio or video finish encoding
     */
    @Override
    public void onStopped(int mediaType) {
        boolean finished;
        // The field is cleared and completion checked under the lock. Release and the finish
        // callback run outside it.
        synchronized (mLock) {
            if (mediaType == 1) {
                Logger.i(TAG, "Audio Encoder has stopped!");
                mAudioEncoder = null;
            } else if (mediaType == 2) {
                mVideoEncoder = null;
                Logger.i(TAG, "Video Encoder has stopped!");
            }
            finished = alreadyFinish();
        }
        if (finished) {
            release();
            processRecordFinish();
        }
    }

    /**
     * prepare audio and video encoder
     */
    public void prepare() throws IOException {
        // An empty or null path fails before anything is created.
        if (TextUtils.isEmpty(mVideoOutputPath)) {
            throw new IOException("No valid output file");
        }
        Logger.i(TAG, "prepare audio and video encoder");
        mDuration = 0L;
        initEncoderAndMuxer();
        prepareVideoEncoder();
        prepareAudioEncoder();
    }

    public void processRecordFinish() {
        if (mRecordListener != null) {
            // The duration is divided by 1000 and truncated to int; for example, 5500000 becomes
            // 5500.
            mRecordListener.onRecordFinish(mVideoOutputPath, (int) (mDuration / 1000));
        }
    }

    public void recordAudioFrame(byte[] data, int length) {
        // Frames are dropped unless startAudioRecording found an encoder, and once the audio side
        // has finished or release has run.
        if (!mAudioEncoding) {
            return;
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.encodeData(data, length);
        }
    }

    public void recordVideoFrame(long timeInternalNs) {
        //将视频时间戳上报到audioChanger中，防止音视轨不同步
        if (mAudioChanger != null && !(mAudioProvider instanceof TAVAudioRecordProvider)) {
            mAudioChanger.updateVideoRecordPts(timeInternalNs);
        }
        if (mVideoEncoder != null) {
            mVideoEncoder.frameAvailable();
        }
        if (mAudioChanger != null) {
            mAudioChanger.setVideoEncodeTime(timeInternalNs);
        }
    }

    /**
     * release audio and video recorder
     */
    public synchronized void release() {
        // The provider, changer and muxer are stopped and cleared here; the encoder fields are
        // only cleared through onStopped.
        Logger.i(TAG, "release audio and video recorder");
        mAudioEncoding = false;
        if (mAudioProvider != null) {
            Logger.i(TAG, "release audio provider");
            mAudioProvider.release();
            mAudioProvider = null;
        }
        if (mAudioChanger != null) {
            mAudioChanger.stop();
            mAudioChanger = null;
        }
        if (mMediaMuxer != null) {
            mMediaMuxer.stop();
            mMediaMuxer = null;
        }
    }

    public void setAudioProvider(@Nullable TAVAudioProvider audioProvider) {
        // The previous provider is released before being replaced. Passing null means prepare
        // creates no audio encoder.
        if (mAudioProvider != null) {
            mAudioProvider.release();
        }
        mAudioProvider = audioProvider;
        mHasAudio = !(audioProvider instanceof TAVMuteAudioProvider);
    }

    /**
     * 设置是否使用ffmpeg进行合成
     */
    public void setUseFFmpegMerge(boolean isUseFFmpeg){
        this.mUseFFmpegMuxer = isUseFFmpeg;
    }

    /**
     * @param listener is callback method
     * @see OnMediaRecordListener
     */
    public void setOnMediaRecordListener(OnMediaRecordListener listener) {
        this.mRecordListener = listener;
    }

    public void setOutputFile(String path) {
        this.mVideoOutputPath = path;
    }

    public void setRecordFrameListener(CameraRecordRenderer.RecordFrameListener recordFrameListener) {
        this.mRecordFrameListener = recordFrameListener;
    }

    /**
     * Set the speed of video.
     *
     * @param videoSpeed video speed
     */
    public void setSpeed(float videoSpeed) {
        // The video encoder gets the new speed at once. The audio side picks it per chunk, but its
        // sonic processor is built only when the audio thread starts.
        mSpeed = videoSpeed;
        if (mVideoEncoder != null) {
            mVideoEncoder.setSpeed(videoSpeed);
        }
    }

    public void setVideoParams(int width, int height, int bitrate) {
        this.mWidth = width;
        this.mHeight = height;
        this.mBitRate = bitrate;
    }

    /**
     * Start audio recording
     *
     * @see TAVAudioEncoder#isEncoding()
     */
    public void startAudioRecording() {
        // The changer is started only when it and a provider both exist, and the encoding flag is
        // set only when an audio encoder exists.
        if (mAudioEncoder != null) {
            mAudioEncoder.startEncoding();
            mAudioEncoding = true;
        }
        if (mAudioChanger != null && mAudioProvider != null) {
            mAudioChanger.start();
        }
    }

    /**
     * Start audio and video recording
     */
    public void startRecording() {
        startAudioRecording();
        startVideoRecording();
    }

    /**
     * Start video recording
     *
     * @see TAVVideoEncoder#isEncoding()
     */
    public void startVideoRecording() {
        Logger.i(TAG, "startVideoRecording");
        if (mVideoEncoder != null) {
            mVideoEncoder.startEncoding();
        }
    }

    /**
     * Stop audio recording
     */
    public void stopAudioRecording() {
        Logger.i(TAG, "stopAudioRecording");
        // Nulling the changer stops further PTS and encode-time updates from recordVideoFrame;
        // prepareAudioEncoder recreates it. The audio encoder itself is stopped later, when the
        // changer thread finishes and calls onAudioChangeFinish.
        if (mAudioChanger != null) {
            mAudioChanger.stop();
            mAudioChanger = null;
        }
    }

    /**
     * Stop audio and video recording
     */
    public void stopRecording() {
        stopAudioRecording();
        stopVideoRecording();
    }

    /**
     * Stop video recording
     */
    public void stopVideoRecording() {
        Logger.i(TAG, "stopVideoRecording");
        // Stopping is asynchronous; the session completes only when onStopped arrives for each
        // encoder that exists.
        if (mVideoEncoder != null) {
            mVideoEncoder.stopEncoding();
        }
    }

}
