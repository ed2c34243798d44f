/*
 * Contract for a component that receives rendered frames, owns the recorder and queues work on an
 * attached render thread. In RecordComponent the providers and render thread are set first, then
 * prepare with a RecordConfig, then startRecord, then stopRecord with a finish listener.
 * recordPrepared shows whether prepare got as far as building the renderer. Because it extends
 * IRenderThread, render requests and queued events go through it.
 */
package com.tencent.tavcam.record.protocol;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.player.IAudioDataProvider;
import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.render.protocol.IRenderDataProvider;
import com.tencent.tavcam.base.render.protocol.IRenderThread;
import com.tencent.tavcam.record.RecordConfig;
import com.tencent.tavcam.record.listener.OnMediaRecordListener;
import com.tencent.tavcam.record.renderer.CameraRecordRenderer;

public interface IRecordComponent extends IComponent, IRenderThread {
    /**
     * 是否包含音频数据
     */
    boolean hasAudio();

    /**
     * 是否在录制
     */
    boolean isRecording();

    /**
     * 设置接收帧数据监听
     * @param listener 回调
     */
    void setRecordFrameListener(final CameraRecordRenderer.RecordFrameListener listener);

    /**
     * 设置帧数据提供者
     */
    void setRenderDataProvider(@NonNull IRenderDataProvider provider);

    /**
     * 帧数据渲染线程队列绘制
     * @param frameTexture 帧数据纹理
     * @param frameWidth 帧数据宽度
     * @param frameHeight 帧数据高度
     * @param timestamp 帧绘制时间戳
     */
    void recordFrame(final int frameTexture, final int frameWidth, final int frameHeight, final long timestamp);

    /**
     * 是否已经准备就绪，也就是录制渲染器是否已创建
     */
    boolean recordPrepared();

    /**
     * 准备录制
     */
    void prepare(RecordConfig config);

    /**
     * 设置音频数据提供者
     */
    void setAudioDataProvider(IAudioDataProvider provider);

    /**
     * 开始录制
     */
    void startRecord();

    /**
     * 注册录制结束回调
     */
    void stopRecord(OnMediaRecordListener listener);

    /**
     * 关联渲染线程
     */
    void attachRenderThread(IRenderThread renderThread);
}
