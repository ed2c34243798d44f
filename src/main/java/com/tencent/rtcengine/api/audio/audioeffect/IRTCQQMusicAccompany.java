package com.tencent.rtcengine.api.audio.audioeffect;

/**
 * The music accompaniment effect: plays an original and a dub file into the local playback and, when mixing is
 * on, into the published stream; reports start, progress, completion and errors to its listener.
 */
public interface IRTCQQMusicAccompany {
    void start(RTCMusicAccompanyParam param);

    void pause();

    void resume();

    void stop();

    /** 1 the original track, 2 the accompaniment. */
    void switchAccompanyType(int type);

    void enableMixPublish(boolean enable);

    void setLoopback(boolean loopback);

    void setPublishVolume(int volume);

    void setLocalVolume(int volume);

    void setListener(IRTCMusicAccompanyListener listener);
}
