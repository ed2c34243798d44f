package com.tencent.rtcengine.core.trtc.video.videosource;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.opengl.IRTCSurfaceProvider;

// 定义视频源操作方法的内部接口类
public interface IRTCInnerVideoSource {
    // 初始化视频源方法
    void initSource(@NonNull ITRTCEngineContext context) throws IllegalArgumentException;

    // 恢复视频源方法
    void resumeSource() throws IllegalStateException;

    // 暂停视频源方法
    void pauseSource() throws IllegalStateException;

    // 重置视频源方法
    void resetSource();

    // 设置Surface提供者
    void setSurfaceProvider(IRTCSurfaceProvider surfaceProvider);

    // 设置视频采集的尺寸
    void setCaptureSize(int width, int height) throws IllegalStateException, IllegalArgumentException;

    // 设置视频采集的帧率
    void setCaptureFps(int fps) throws IllegalStateException;

    // 设置视频的分辨率模式
    void setVideoResolutionMode(int videoResolutionMode) throws IllegalStateException;

    // 设置帧可用回调
    void setFrameAvailableListener(@Nullable IRTCFrameAvailableListener frameAvailableLis);

    // 设置监听回调的线程
    void setListenerHandler(@NonNull Handler handler);
}
