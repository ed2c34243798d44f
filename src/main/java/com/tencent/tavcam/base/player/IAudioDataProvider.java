/*
 * Lets a caller register the listener that receives outgoing audio data.
 */
package com.tencent.tavcam.base.player;

/**
 * 创建对外audioPlayer接口，对外提供音频数据
 */
public interface IAudioDataProvider {
    void setAudioDataListener(IAudioDataListener audioDataListener);
}
