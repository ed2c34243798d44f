/*
 * Receives a rendered texture with its size and timestamp for recording.
 */
package com.tencent.tavcam.record.listener;

public interface OnRecordFrameListener {
    /**
     * 录制渲染线程渲染回调
     */
    void onRenderRecordFrame(int inputTexture, int frameWidth, int frameHeight, final long timestamp);
}
