package com.tencent.falco.base.libapi.music;

/**
 * The anchor's accompaniment state: whether a song plays and which, list or single loop, original or accompaniment
 * track (and which of the two the song has), lyrics on or off, and the music and microphone volumes (0 to 100).
 */
public class AccompanyStatus {
    public enum LoopMode { LOOP, SINGLE }

    public enum MusicResStatus { NONE, ACCOMPANY_ONLY, ORIGIN_ONLY, BOTH }

    public enum MusicStatus { ACCOMPANY, ORIGIN }

    public enum LyricStatus { HAS_LYRIC, NO_LYRIC }

    public boolean isPlaying;
    public MusicItem playingMusic;
    public LoopMode loopMode = LoopMode.LOOP;
    public MusicResStatus musicResStatus = MusicResStatus.NONE;
    public MusicStatus musicStatus = MusicStatus.ACCOMPANY;
    public LyricStatus lyricStatus = LyricStatus.HAS_LYRIC;
    public int accompanyVolume;
    public int micVolume;
}
