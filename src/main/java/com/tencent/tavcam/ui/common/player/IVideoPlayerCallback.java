/*
 * Player events reported to the user of an IVideoPlayerView. VideoPlayerView delivers onPrepared
 * and onCompletion on the UI thread.
 */
package com.tencent.tavcam.ui.common.player;

/**
 * 播放器回调接口
 */
public interface IVideoPlayerCallback {
    /**
     * 播放出错回调
     */
    boolean onError();

    /**
     * 准备完成回调
     */
    void onPrepared();

    void onFirstFrameRenderStart();

    /**
     * 播放完成回调
     */
    void onCompletion();
}
