/*
 * Callback that receives each rendered audio buffer as raw bytes.
 */
package com.tencent.tavcam.base.player;

public interface IAudioDataListener {
    void onRenderAudioData(byte[] buffer);
}
