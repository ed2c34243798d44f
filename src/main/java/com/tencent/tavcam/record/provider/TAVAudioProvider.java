package com.tencent.tavcam.record.provider;

import androidx.annotation.NonNull;

/**
 * Source of PCM audio for recording. Callers call prepare, then start, then readAudio repeatedly,
 * then release; the getters describe the bytes readAudio returns.
 */
public interface TAVAudioProvider {

    /**
     * 音频采样率
     *
     * @return int
     */
    int getSampleRate();

    /**
     * 音频通道数
     *
     * @return int
     */
    int getChannelCount();

    /**
     * 音频编码方式
     *
     * @return int
     */
    int getAudioFormat();

    /**
     * 音频源是否生效
     *
     * @return true：是，false：否，当Provider是视频Provider时把其视为true
     */
    boolean isInitialized();

    /**
     * 音频源在start前的准备
     */
    void prepare();

    /**
     * 音频源开始采集
     */
    void start();

    /**
     * 读取音频数据
     *
     * @param byteBuffer 音频数据
     * @param size       数据大小
     * @return 读取到的大小
     */
    int readAudio(@NonNull byte[] byteBuffer, int size);

    /**
     * 音频源停止采集
     */
    void release();
}
