/*
 * Set on MusicDubInterface through setNotify to hear its events and playing times.
 */
package com.tencent.falco.base.libapi.music;

public interface MusicDubNotify {
    int musicDubNotify(int event);
    void onPushMusicDubLrcTime(long currentPlayingPts, long offset);
}
