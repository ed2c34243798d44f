/*
 * Playback contract: prepare a MusicData, then play, pause, seek, loop, set volume and release,
 * while reading back the source, position, duration and whether audio is present.
 */
package com.tencent.tavcam.music.protocol;

import com.tencent.tavcam.music.model.MusicData;
import com.tencent.tavcam.music.player.AudioPlayer;

public interface IAudioPlayerInteract {
    MusicData getDataSource();

    long getCurPosition();

    long getDuration();

    boolean hasAudio();

    void prepare(MusicData data);

    void play();

    void pause();

    void seekTo(long time);

    void setLooping(boolean loop);

    void release();

    void setPlayerCallback(AudioPlayer.AudioPlayerCallback callback);

    void setVolume(float volume);
}
