package com.tencent.falco.base.libapi.music;

/** The player that mixes a song (original and accompaniment tracks) into the anchor's stream. */
public interface MusicDubInterface {
    void setNotify(MusicDubNotify musicDub);

    void stop(int num);

    boolean init();

    boolean open(String musicFile, String dubFile);

    boolean play();

    void enableLoop(int flag);

    void switchMode(int num);

    void setVolume(float volume);

    void enableMix(int flag);

    int getTimestamp();

    float getVolume();

    void setMicrophoneVolume(float microphone);

    void setMusicDubVolume(float musicDub);
}
