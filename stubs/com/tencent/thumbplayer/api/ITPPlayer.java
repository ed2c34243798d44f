/*
 * Lists the calls the host makes on a player; the Player in TPPlayerFactory serves them and moves
 * through the state numbers listed below.
 */
package com.tencent.thumbplayer.api;

import android.view.Surface;

import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;

import java.util.Map;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): a player. States: 1 idle, 2 initialized, 3 preparing, 4 prepared, 5 started, 6 paused,
 * 7 complete, 8 stopping, 9 stopped, 10 error, 11 released. Times in milliseconds.
 */
public interface ITPPlayer {
    void setOnPreparedListener(ITPPlayerListener.IOnPreparedListener listener);

    void setOnCompletionListener(ITPPlayerListener.IOnCompletionListener listener);

    void setOnInfoListener(ITPPlayerListener.IOnInfoListener listener);

    void setOnErrorListener(ITPPlayerListener.IOnErrorListener listener);

    void setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener listener);

    void setOnPlayerStateChangeListener(ITPPlayerListener.IOnStateChangeListener listener);

    void setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener listener);

    void setPlayerOptionalParam(TPOptionalParam param);

    String getPropertyString(int id);

    long getPropertyLong(int id);

    int getBufferPercent();

    long getCurrentPositionMs();

    int getCurrentState();

    long getDurationMs();

    long getPlayableDurationMs();

    int getVideoWidth();

    int getVideoHeight();

    ITPPlayerProxy getPlayerProxy();

    void setDataSource(String url, Map<String, String> headers);

    void setVideoInfo(TPVideoInfo info);

    void setSurface(Surface surface);

    void setLoopback(boolean loopback);

    void setOutputMute(boolean mute);

    void setAudioGainRatio(float ratio);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    /**
     * mode 1: nearest key frame, 3: exact.
     */
    void seekTo(int positionMs, int mode);
}
