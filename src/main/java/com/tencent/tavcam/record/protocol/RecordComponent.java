/*
 * Drives recording. prepare builds a TAVMediaRecorder from a RecordConfig and picks an audio
 * provider. It then prepares the recorder, registers itself for frame and audio callbacks, and
 * builds a CameraRecordRenderer on the recorder's input surface. Frames from onFrameAvailable are
 * rebased on the first frame seen while recording and handed to the renderer, whose callbacks pass
 * frame timestamps to the recorder and stop it. startRecord starts the recorder and then starts
 * the renderer on the render thread. stopRecord sets the finish listener, stops the renderer and
 * drops it. The render data provider has to be set before prepare.
 */
package com.tencent.tavcam.record.protocol;

import android.annotation.TargetApi;
import android.opengl.EGL14;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.common.core.TextureInfo;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.player.AudioDataHelper;
import com.tencent.tavcam.base.player.IAudioDataListener;
import com.tencent.tavcam.base.player.IAudioDataProvider;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.AudioFrame;
import com.tencent.tavcam.base.render.protocol.IRenderDataProvider;
import com.tencent.tavcam.base.render.protocol.IRenderThread;
import com.tencent.tavcam.record.RecordConfig;
import com.tencent.tavcam.record.TAVMediaRecorder;
import com.tencent.tavcam.record.listener.OnMediaRecordListener;
import com.tencent.tavcam.record.provider.TAVAudioRecordProvider;
import com.tencent.tavcam.record.provider.TAVMuteAudioProvider;
import com.tencent.tavcam.record.provider.TAVPlayMusicDataProvider;
import com.tencent.tavcam.record.renderer.CameraRecordRenderer;

public class RecordComponent implements IRecordComponent, RenderDataListener, IAudioDataListener {
    private static final String TAG = "RecordComponent";
    private static final int TIME_BASE_MS = 1000;
    /**
     * 录制
     */
    public TAVMediaRecorder mMediaRecorder;

    /**
     * 录制帧回调
     */
    public CameraRecordRenderer.RecordFrameListener mListener;

    /**
     * 渲染器用于录制时渲染数据
     */
    public CameraRecordRenderer mRecordRenderer;

    /**
     * 需要渲染的帧数据源提供者
     */
    public IRenderDataProvider mRenderDataProvider;

    /**
     * 音频数据提供者
     */
    public IAudioDataProvider mAudioDataProvider;

    /**
     * 录制配置
     */
    public RecordConfig mRecordConfig;

    /**
     * 渲染线程提供者
     */
    public IRenderThread mRenderThread;
    /**
     * 记录视频帧的开始时间
     */
    private long mStartTimeStamp = 0;

    /**
     * Builds the renderer only once, and only if a recorder exists. The listener captures the
     * local recorder, so it keeps feeding the recorder it was built with even if a later prepare
     * replaces mMediaRecorder.
     */
    private void prepareRecordRenderer() {
        if (mRecordRenderer == null) {
            TAVMediaRecorder mediaRecorder = mMediaRecorder;
            if (mediaRecorder != null) {
                mRecordRenderer = new CameraRecordRenderer(mediaRecorder.getInputSurface());
                // mRecordConfig is set by prepare, which is the only caller here.
                mRecordRenderer.setRecordSize(mRecordConfig.width, mRecordConfig.height);
                mRecordRenderer.setSpeed(mRecordConfig.speed);
                mRecordRenderer.setRecordFrameListener(new CameraRecordRenderer.RecordFrameListener() {
                    @Override
                    public void onRecordFrameStarted() {
                        Logger.d(TAG, "onRecordFrameStarted");
                        if (null != mListener) {
                            mListener.onRecordFrameStarted();
                        }
                    }

                    @Override
                    public void onDrawRecordFrame(long timestamp) {
                        if (null != mediaRecorder) {
                            // Divides the renderer timestamp by 1000 before passing it on, so
                            // 40,000 becomes 40 and integer division drops any remainder.
                            mediaRecorder.recordVideoFrame(timestamp / 1000);
                        }
                    }

                    // The outer listener is told first, and then the recorder is stopped.
                    @Override
                    public void onRecordFrameStop() {
                        Logger.d(TAG, "onRecordFrameStop");
                        if (null != mListener) {
                            mListener.onRecordFrameStop();
                        }
                        if (null != mediaRecorder) {
                            mediaRecorder.stopRecording();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setRecordFrameListener(final CameraRecordRenderer.RecordFrameListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setRenderDataProvider(@NonNull IRenderDataProvider provider) {
        this.mRenderDataProvider = provider;
    }

    @Override
    public boolean hasAudio() {
        return mMediaRecorder != null && mMediaRecorder.hasAudio();
    }

    /**
     * Frames that arrive before prepare, after a failed prepare or after stopRecord are dropped,
     * because no renderer exists then.
     */
    @Override
    public void recordFrame(int textureId, int width, int height, long timestamp) {
        if (null != mRecordRenderer) {
            mRecordRenderer.onRenderRecordFrame(textureId, width, height, timestamp);
        }
    }

    @Override
    public void attachRenderThread(IRenderThread renderThread) {
        this.mRenderThread = renderThread;
    }

    /**
     * True only after a prepare that succeeded and before stopRecord clears the renderer.
     */
    @Override
    public boolean recordPrepared() {
        return (mRecordRenderer != null);
    }

    @Override
    public void requestRender() {
        if (mRenderThread != null) {
            mRenderThread.requestRender();
        }
    }

    /**
     * Each init method replaces the recorder's audio provider, so it must run after prepare
     * creates mMediaRecorder. This one also turns audio effects off.
     */
    public void initAudioRecordProvider() {
        TAVAudioRecordProvider audioRecordProvider = new TAVAudioRecordProvider();
        audioRecordProvider.setAudioParams(44100, 2, 2);
        audioRecordProvider.setEnableAudioEffect(false);
        mMediaRecorder.setAudioProvider(audioRecordProvider);
    }

    /**
     * The mute provider gets the same parameters as the recording provider.
     */
    public void initMuteProvider() {
        TAVMuteAudioProvider provider = new TAVMuteAudioProvider();
        provider.setAudioParams(44100, 2, 2);
        mMediaRecorder.setAudioProvider(provider);
    }

    /**
     * The played-music provider keeps its own settings; no parameters are set here.
     */
    @VisibleForTesting
    public void initPlayMusicDataProvider() {
        TAVPlayMusicDataProvider provider = new TAVPlayMusicDataProvider();
        mMediaRecorder.setAudioProvider(provider);
    }

    @Override
    public boolean isRecording() {
        return (mMediaRecorder != null && mMediaRecorder.isRecording());
    }

    @Override
    public void setAudioDataProvider(IAudioDataProvider provider) {
        this.mAudioDataProvider = provider;
    }

    /**
     * Each audio buffer is handed to AudioDataHelper's queue.
     */
    @Override
    public void onRenderAudioData(byte[] data) {
        AudioDataHelper.queueBuffer(data);
    }

    /**
     * Rebases timestamps on the first frame seen while recording: frames at 5,000 and then 5,040
     * give 0 and 40. A frame that arrives while not recording resets the base, so the next
     * recording starts again from 0. A first timestamp of 0 leaves the base unset, and the next
     * frame becomes the base.
     */
    @Override
    public void onFrameAvailable(CIImage inputImage, long timestamp) {
        if (isRecording()) {
            // 保存视频帧开始时间戳
            if (mStartTimeStamp == 0) {
                mStartTimeStamp = timestamp;
            }
            // Frames without a draw texture are skipped, but they still set the base.
            if (inputImage != null && inputImage.getDrawTextureInfo() != null) {
                TextureInfo textureInfo = inputImage.getDrawTextureInfo();
                recordFrame(textureInfo.textureID, textureInfo.width, textureInfo.height, timestamp - mStartTimeStamp);
            }
        } else {
            mStartTimeStamp = 0;
        }
    }

    @Override
    public void onAudioAvailable(AudioFrame data) {

    }

    @Override
    public void prepare(RecordConfig config) {
        this.mRecordConfig = config;
        mMediaRecorder = new TAVMediaRecorder();
        mMediaRecorder.setUseFFmpegMerge(mRecordConfig.ffmpegMerge);
        mMediaRecorder.setOutputFile(mRecordConfig.videoPath);
        mMediaRecorder.setSpeed(mRecordConfig.speed);
        mMediaRecorder.setVideoParams(mRecordConfig.width, mRecordConfig.height, mRecordConfig.bitrate);
        mMediaRecorder.setRecordFrameListener(mListener);

        // audioType 0 selects TAVAudioRecordProvider, 1 selects the played-music provider, and any
        // other value selects the mute provider.
        if (mRecordConfig.audioType == 0) {
            initAudioRecordProvider();
        } else if (mRecordConfig.audioType == 1) {
            initPlayMusicDataProvider();
        } else {
            initMuteProvider();
        }
        try {
            // A prepare failure is logged and setup stops, so no renderer is built.
            if (null != mMediaRecorder) {
                mMediaRecorder.prepare();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to prepare WSMediaRecorder", e);
            return;
        }
        // Cleared here so that the first frame after prepare becomes the base.
        mStartTimeStamp = 0;
        // 设置渲染帧回调
        mRenderDataProvider.setRenderDataListener(this);
        // 设置音频数据回调
        if (mAudioDataProvider != null) {
            mAudioDataProvider.setAudioDataListener(this);
        }
        // Built last, on the prepared recorder's input surface, so recordPrepared is true only
        // after every earlier step succeeded.
        prepareRecordRenderer();
    }

    /**
     * The recorder starts at once on the calling thread. The renderer starts later on the render
     * thread, because eglGetCurrentContext returns that thread's context only there.
     */
    @Override
    @TargetApi(17)
    public void startRecord() {
        if (null != mMediaRecorder) {
            mMediaRecorder.startRecording();
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (null != mRecordRenderer) {
                    mRecordRenderer.start(EGL14.eglGetCurrentContext());
                }
            }
        });
    }

    /**
     * Sets the finish listener before stopping the renderer, whose onRecordFrameStop callback
     * calls stopRecording. Clearing the renderer means no further frames are recorded; only the
     * next prepare builds a new one.
     */
    @Override
    public void stopRecord(OnMediaRecordListener listener) {
        if (null != mMediaRecorder) {
            mMediaRecorder.setOnMediaRecordListener(listener);
        }
        if (null != mRecordRenderer) {
            mRecordRenderer.stop();
        }
        mRecordRenderer = null;
    }

    /**
     * With no render thread attached the task is dropped silently, so for example startRecord
     * would never start the renderer.
     */
    @Override
    public void queueEvent(Runnable runnable) {
        if (mRenderThread != null) {
            mRenderThread.queueEvent(runnable);
        }
    }
}
