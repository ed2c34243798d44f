/*
 * Runs a background thread that reads PCM chunks from the recorder's audio provider and pushes
 * each one into the recorder's audio encoder. When the recorder speed is not 1.0, it
 * time-stretches the chunks first through a sonic processor. Reading waits until the video side
 * reports an encode time through setVideoEncodeTime. For providers other than the microphone,
 * reading also pauses while the computed audio PTS has reached the video duration fed by
 * updateVideoRecordPts. Callers use prepare to size the buffer, start to spawn the thread and stop
 * to end the loop. On exit, the thread sends an end marker, notifies the listener and drops the
 * processor.
 */
package com.tencent.tavcam.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.provider.TAVAudioProvider;
import com.tencent.tavcam.record.provider.TAVAudioRecordProvider;
import com.tencent.tavcam.record.provider.TAVMuteAudioProvider;
import com.tencent.tavcam.record.sonic.SonicAudioProcessor;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioChanger implements Runnable {
    private static final String TAG = "AudioChanger";

    private static final long SEC_TO_US = 1000000;

    private static final int DEFAULT_SAMPLE_RATE = 44100;

    private static final int DEFAULT_CHANNEL_COUNT = 2;

    private static final int DEFAULT_CHANNEL_DIVIDER = 2;

    private static final int BUFFER_SIZE = 8192;

    private static final float NORMAL_SPEED = 1.0f;

    /**
     * A weak reference, so this changer alone does not keep the recorder reachable; prepare and
     * run just return when it has been cleared.
     */
    private final WeakReference<TAVMediaRecorder> mWeakRecorder;

    private SonicAudioProcessor mSonicAudioProcessor;

    /**
     * start spawns a new thread only when this is false or mRequestStop is true, which prevents
     * two loops at once.
     */
    private volatile boolean mProcessing;

    private volatile boolean mRequestStop;

    private int mBufferSize;

    /**
     * A value of -1 means no video PTS has been seen yet; it is never reset afterwards, so later
     * calls measure from the first one.
     */
    private long mStartTimeStamp = -1;

    private volatile long mVideoDurationTimeStamp;

    private OnAudioChangeListener mOnAudioChangeListener;

    /**
     * A value of -1 means no video frame has been encoded yet, which holds the read loop. Both
     * start and stop reset it, so each session waits for a fresh frame.
     */
    private volatile long mVideoEncodeTime = -1;

    /**
     * Only the constructor clears this and mPresentationTimeUs, so the count keeps growing across
     * stop and start on the same instance.
     */
    private int mTotalBytesRead;

    private long mPresentationTimeUs;

    private boolean mEnableSettingPriority;

    /**
     * The handle that start joins before launching a replacement, and that run compares with the
     * current thread.
     */
    private volatile Thread mAudioThread;

    public AudioChanger(TAVMediaRecorder recorder) {
        mWeakRecorder = new WeakReference<>(recorder);
        mTotalBytesRead = 0;
        mPresentationTimeUs = 0;
        mEnableSettingPriority = true;
    }

    /**
     * Change the speed of audio and encode audio data.
     *
     * @param recorder recorder
     * @param audioProvider provider of audio
     * @param buffer bytes of audio
     * @param readBytes size of byte
     */
    private void changeSpeedAndEncodeAudio(@NonNull TAVMediaRecorder recorder,
                                           @NonNull TAVAudioProvider audioProvider,
                                           @NonNull byte[] buffer, int readBytes) {
        // If the processor could not be created, the chunk is dropped rather than passed through
        // unchanged.
        if (mSonicAudioProcessor == null) {
            return;
        }
        // Only the first readBytes bytes are wrapped, since the provider may fill less than the
        // whole buffer.
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, 0, readBytes).order(ByteOrder.LITTLE_ENDIAN);
        mSonicAudioProcessor.queueInput(byteBuffer);
        // The processor may hold input back, so an empty output is normal. Output bytes are copied
        // into an exact-size array because the recorder takes an array and a length.
        ByteBuffer outputByteBuffer = mSonicAudioProcessor.getOutput();
        if (outputByteBuffer != null && outputByteBuffer.hasRemaining()) {
            int changedRead = outputByteBuffer.remaining();
            byte[] changedBuffer = new byte[changedRead];
            outputByteBuffer.get(changedBuffer);
            recorder.recordAudioFrame(changedBuffer, changedRead);
        }
        if (audioProvider instanceof TAVMuteAudioProvider) {
            mSonicAudioProcessor.flush();
        }
    }

    /**
     * Covers a run without a prior prepare, or a prepare that returned early, by falling back to
     * 8192 bytes.
     */
    private void correctBufferSize() {
        if (mBufferSize == 0) {
            mBufferSize = BUFFER_SIZE;
        }
    }

    private void handleAudioSpeed(TAVMediaRecorder recorder,
                                  TAVAudioProvider audioProvider,
                                  byte[] data, int length) {
        // Exact float comparison: any speed other than exactly 1.0f, for example 0.99f, takes the
        // processor path. The check runs per chunk, while the processor is built only once at run
        // start.
        if (recorder.getSpeed() != NORMAL_SPEED) {
            // adjust audio speed
            changeSpeedAndEncodeAudio(recorder, audioProvider, data, length);
        } else {
            // not need adjust audio speed
            processNormalAudioDataAndEncode(recorder, audioProvider, data, length);
        }
    }

    /**
     * Initialize sonic audio processor.
     * <p>
     * Make an audio provider maintain a standard pace and generate video at different speeds
     * by adjusting frame loss.
     *
     * @param recorder recorder
     * @param audioProvider audio  provider
     */
    private void initSonicAudioProcessor(TAVMediaRecorder recorder, TAVAudioProvider audioProvider) {
        // At exactly 1.0 no processor is created, and mSonicAudioProcessor stays null.
        if (recorder.getSpeed() != NORMAL_SPEED) {
            prepareSonicAudioProcessor(recorder.getSpeed(),
                    audioProvider.getSampleRate(),
                    audioProvider.getChannelCount(),
                    audioProvider.getAudioFormat());
        }
    }

    private void onReadAudioFinish() {
        if (mOnAudioChangeListener != null) {
            mOnAudioChangeListener.onAudioChangeFinish();
        }
        Logger.d(TAG, "release audio changing....");
        release();
    }

    private void prepareSonicAudioProcessor(float speed, int sampleRate, int channelCount,
                                            int audioFormat) {
        // An existing processor is reused until releaseAudioProcessor. If any configuration step
        // throws, the field is left null, so later chunks on the speed path are dropped.
        if (mSonicAudioProcessor == null) {
            try {
                mSonicAudioProcessor = new SonicAudioProcessor();
                mSonicAudioProcessor.setSpeed(speed);
                mSonicAudioProcessor.setPitch(speed);
                mSonicAudioProcessor.configure(sampleRate, channelCount, audioFormat);
                mSonicAudioProcessor.setOutputSampleRateHz(sampleRate);
                mSonicAudioProcessor.flush();
            } catch (Exception e) {
                mSonicAudioProcessor = null;
            }
        }
    }

    private void processNormalAudioDataAndEncode(@NonNull TAVMediaRecorder recorder,
                                                 @NonNull TAVAudioProvider audioProvider,
                                                 @NonNull byte[] buffer,
                                                 int readBytes) {
        if (audioProvider instanceof TAVAudioRecordProvider) {
            byte[] changedBytes = changeVoice(buffer, readBytes);
            recorder.recordAudioFrame(changedBytes, readBytes);
        } else {
            recorder.recordAudioFrame(buffer, readBytes);
        }
    }

    @Nullable
    private byte[] changeVoice(byte[] bytes, int readBytes) {
        return bytes;
    }

    private int readAudio(TAVAudioProvider audioProvider, byte[] temp_buffer) {
        // The PTS is derived from all bytes read so far, assuming two bytes per sample. For
        // example, 8192 bytes of stereo at 44100 Hz gives 8192/2/2 = 2048 frames, and 2048 *
        // 1000000 / 44100 = 46439 us. Frame counting uses integer division, which truncates before
        // the multiply.
        int read = audioProvider.readAudio(temp_buffer, temp_buffer.length);
        //计算时间戳
        if (read > 0) {
            mTotalBytesRead += read;
            int channel = getChannelCount(audioProvider.getChannelCount());
            int sampleRate = getSampleRate(audioProvider.getSampleRate());
            mPresentationTimeUs =
                    (mTotalBytesRead / channel / DEFAULT_CHANNEL_DIVIDER) * SEC_TO_US / sampleRate;
        }
        Logger.d(TAG, "read audio size: " + read);
        return read;
    }

    /**
     * A reported count of 0 is treated as unknown and replaced by 2, which also keeps the PTS
     * division from dividing by zero.
     */
    private int getChannelCount(int channelCount) {
        return channelCount == 0 ? DEFAULT_CHANNEL_COUNT : channelCount;
    }

    /**
     * A reported rate of 0 is replaced by 44100, which keeps the PTS division by sampleRate from
     * dividing by zero.
     */
    private int getSampleRate(int sampleRate) {
        return sampleRate == 0 ? DEFAULT_SAMPLE_RATE : sampleRate;
    }

    /**
     * The loop never sleeps; it spins until mRequestStop is set. No audio is read until a video
     * frame's timestamp arrives. A null frame of length 0 is sent last.
     */
    private void readAudioSample(TAVMediaRecorder recorder, TAVAudioProvider audioProvider,
                                 byte[] temp_buffer) {
        boolean start = true;
        long begin = System.currentTimeMillis();
        while (!mRequestStop) {
            //仅当pts值低于视频时间时，读取音频
            // 对于录音 这里不需要对比时间戳
            if (!(audioProvider instanceof TAVAudioRecordProvider)) {
                Logger.d(TAG,
                        "current decode pts: " + mPresentationTimeUs + ", video duration: " + mVideoDurationTimeStamp);
                // Stalls reading whenever audio time has caught up with the video duration. It
                // resumes only after updateVideoRecordPts raises that duration.
                if (mPresentationTimeUs >= mVideoDurationTimeStamp) {
                    continue;
                }
            }
            // 如果视频帧还没有被编码 不开始编码
            if (mVideoEncodeTime < 0) {
                // This check comes after the PTS check, so both conditions must clear before any
                // audio is read.
                continue;
            }
            // Logs the wait before the first read once per loop, measured from loop entry.
            if (start) {
                start = false;
                Logger.e(TAG, "audio intercept time = " + (System.currentTimeMillis() - begin) + "ms");
            }
            int read = readAudio(audioProvider, temp_buffer);
            // Zero bytes and negative provider results are both skipped, and the loop retries at
            // once.
            if (read <= 0) {
                continue;
            }
            handleAudioSpeed(recorder, audioProvider, temp_buffer, read);
        }
        Logger.d(TAG, "stop audio changer");
        // The end marker reaches the encoder only while the recorder's audio-encoding flag is
        // still set; otherwise recordAudioFrame drops it.
        recorder.recordAudioFrame(null, 0);
    }

    private void release() {
        Logger.d(TAG, "release");
        releaseAudioProcessor();
    }

    private void releaseAudioProcessor() {
        if (mSonicAudioProcessor != null) {
            mSonicAudioProcessor.flush();
            mSonicAudioProcessor = null;
        }
    }

    /**
     * Calls start on the provider repeatedly, with no delay, until it reports initialized or a
     * stop is requested. Run proceeds to the read loop either way.
     */
    private void waitPcmProviderReady(TAVAudioProvider audioProvider) {
        boolean waiting = true;
        while (waiting) {
            if (mRequestStop) {
                break;
            }
            if (!audioProvider.isInitialized()) {
                audioProvider.start();
            }
            waiting = !audioProvider.isInitialized();
            Logger.d(TAG, "waiting for audio record start： " + audioProvider.isInitialized());
        }
    }

    public void prepare() {
        Logger.d(TAG, "prepare");
        TAVMediaRecorder recorder = mWeakRecorder.get();
        if (recorder == null) {
            return;
        }
        TAVAudioProvider audioProvider = recorder.getAudioProvider();
        if (audioProvider == null) {
            return;
        }
        // The platform minimum is only a threshold here; the final size comes from the branch
        // below. Stereo is chosen only when the provider reports exactly 2 channels.
        mBufferSize =
                AudioRecord.getMinBufferSize(audioProvider.getSampleRate(),
                        DEFAULT_CHANNEL_COUNT == audioProvider.getChannelCount() ?
                                AudioFormat.CHANNEL_IN_STEREO :
                                AudioFormat.CHANNEL_IN_MONO,
                        audioProvider.getAudioFormat());
        int bytesPerFrame = 4;
        int bytesPerSample = 2;
        double seconds = 0.02;
        // Target size is 20 ms at 4 bytes per frame, scaled by 2 and divided by speed. At 44100 Hz
        // this is 3528, and at speed 2.0 it is 3528 / 2 * 2 = 3528. If the platform minimum is
        // below that, including its negative error codes, the target is used. Otherwise the fixed
        // 8192 is used.
        int exceptNormalBufferSize =
                (int) (audioProvider.getSampleRate() * bytesPerFrame * seconds);
        if (mBufferSize < exceptNormalBufferSize / recorder.getSpeed() * bytesPerSample) {
            mBufferSize =
                    (int) (exceptNormalBufferSize / recorder.getSpeed() * bytesPerSample);
        } else {
            mBufferSize = BUFFER_SIZE;
        }
    }

    @Override
    public void run() {
        // Set audio recording thread priority
        if (mEnableSettingPriority) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        }
        // When the thread came from start, these flags are already set. Running on any other
        // thread sets them here, so the read loop can begin.
        if (mAudioThread != Thread.currentThread()) {
            mProcessing = true;
            mRequestStop = false;
        }
        Logger.d(TAG, "start audio changer");

        TAVMediaRecorder recorder = mWeakRecorder.get();
        // If the recorder or provider is gone, the processor is released, but the listener is not
        // notified and no end marker is sent.
        if (recorder == null) {
            release();
            return;
        }
        TAVAudioProvider audioProvider = recorder.getAudioProvider();
        if (audioProvider == null) {
            release();
            return;
        }
        initSonicAudioProcessor(recorder, audioProvider);
        correctBufferSize();
        // The buffer is allocated once per run and reused for every read, so each chunk must be
        // consumed before the next read.
        byte[] buffer = new byte[mBufferSize];
        waitPcmProviderReady(audioProvider);
        readAudioSample(recorder, audioProvider, buffer);
        onReadAudioFinish();
    }

    public void setEnableSettingPriority(boolean enableSettingPriority) {
        mEnableSettingPriority = enableSettingPriority;
    }

    public void setOnAudioChangeListener(OnAudioChangeListener listener) {
        mOnAudioChangeListener = listener;
    }

    /**
     * Set video encoding time
     * <p>
     * Used to ensure that the encoding time of video is not greater than audio
     * to ensure the audio and video are not out of sync in the end.
     *
     * @param encodeTime video encoding time
     */
    public void setVideoEncodeTime(long encodeTime) {
        mVideoEncodeTime = encodeTime;
    }

    /**
     * A restart happens only after a stop or before the first start. Joining the previous thread
     * first lets the old loop see mRequestStop and exit; resetting the flag before that could keep
     * the old loop running beside the new one.
     */
    public void start() {
        if ((mRequestStop) || (!mProcessing)) {
            Thread previous = mAudioThread;
            if (previous != null && previous != Thread.currentThread()) {
                try {
                    previous.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            mProcessing = true;
            mRequestStop = false;
            mVideoEncodeTime = -1;
            mAudioThread = new Thread(this, "AudioChanger");
            mAudioThread.start();
            Logger.d(TAG, "start");
        }
    }

    /**
     * Only flips flags and does not wait. The thread leaves its loop on its next check, then sends
     * the end marker and calls the listener on its own thread.
     */
    public void stop() {
        Logger.d(TAG, "stop");
        mProcessing = false;
        mRequestStop = true;
        mVideoEncodeTime = -1;
    }

    /**
     * Update the timestamp of video recording
     * <p>
     * To determine whether the timestamp is greater than the audio PTS value,
     * you need to use the PTS value of video as a benchmark
     *
     * @param videoRecordPts the PTS value of video
     */
    public void updateVideoRecordPts(long videoRecordPts) {
        // The first value becomes the base, 0 included, so the duration is relative: 5000000
        // followed by 5040000 gives 40000.
        if (mStartTimeStamp < 0) {
            mStartTimeStamp = videoRecordPts;
        }
        mVideoDurationTimeStamp = videoRecordPts - mStartTimeStamp;
    }

    /**
     * Invoked on the audio thread after the read loop ends, before the sonic processor is
     * released.
     */
    public interface OnAudioChangeListener {
        void onAudioChangeFinish();
    }

}
