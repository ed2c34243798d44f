/*
 * Player controls the UI calls without depending on a concrete player library. getView returns the
 * Android View to place in a layout, and setPlayerListener registers an IVideoPlayerCallback for
 * events. seekTo takes milliseconds.
 */
package com.tencent.tavcam.ui.common.player;

import android.view.View;

import androidx.annotation.NonNull;

//视频播放器接口 隔离业务和底层实现库
public interface IVideoPlayerView {
    void start();

    void pause();

    void seekTo(long mseconds);

    boolean isPlaying();

    void stopPlayback();

    void setVideoPath(String localpath);

    void setShowError(boolean showError);

    void release(boolean isStillRunning);

    void setPlayerListener(IVideoPlayerCallback callback);

    @NonNull
    View getView();
}
