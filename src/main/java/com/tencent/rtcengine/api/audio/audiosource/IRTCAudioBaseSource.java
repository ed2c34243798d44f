package com.tencent.rtcengine.api.audio.audiosource;

import androidx.annotation.Nullable;

import com.tencent.rtcengine.api.audio.IRTCAudioFrameListener;

/**
 * 音频数据基类
 */
public interface IRTCAudioBaseSource {
    /**
     * 自定义采集的音视频帧支持旁路开关输出
     *
     * @param listener	设置监听。
     */
    void setCaptureFrameOutListener(@Nullable IRTCAudioFrameOutListener listener);

    /**
     * 音频自定义输出接口数据回调
     */
    interface IRTCAudioFrameOutListener extends IRTCAudioFrameListener{
    }
}
