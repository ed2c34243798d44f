/*
 * Callbacks the player makes as it plays: setup and surface events, buffering, caton and its
 * recovery, pause and resume, completion, errors, network changes, SEI bytes, size changes and
 * decoded audio frames.
 */
package com.tencent.ilivesdk.avplayerservice_interface;

import com.tencent.ilivesdk.avpreloadservice_interface.AVPreloadTaskInterface;

public interface PlayerStatusListener {
    void onAudioFrameBufferOut(PlayerAudioFrameBuffer playerAudioFrameBuffer);
    void onError(int errorCode, String errorMsg);
    void onFirstFrameCome();
    void onNetworkAnomaly();
    void onNetworkChanged(int status);
    void onPlayCaton();
    void onPlayCatonRecover();
    void onPlayCompleted();
    void onPlayPause(long ptsMs);
    void onPlayResume(long ptsMs);
    void onPreloadFirstFrame(AVPreloadTaskInterface aVPreloadTaskInterface);
    void onPushPlayOver();
    void onReadyCompleted();
    void onStartBuffer();
    void onStopBuffer();
    void onSurfaceCreated();
    void onSurfaceDestroyed();
    void onVideoSeiInfo(byte[] byteInfo);
    /**
     * Width and height come as long here, while the player's getters return int.
     */
    void onVideoSizeChanged(long width, long height);
}
