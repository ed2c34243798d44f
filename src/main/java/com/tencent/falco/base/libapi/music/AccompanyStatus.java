package com.tencent.falco.base.libapi.music;

public class AccompanyStatus {
    public int isPlaying;  // MusicManager.java:188
    public int loopMode;  // MusicManager.java:195
    public static final int LoopMode = 0;  // MusicManager.java:195
    public int musicResStatus;  // MusicManager.java:263
    public static final int MusicResStatus = 0;  // MusicManager.java:263
    public int musicStatus;  // MusicManager.java:269
    public static final int MusicStatus = 0;  // MusicManager.java:269
    public float accompanyVolume;  // MusicManager.java:295
    public int playingMusic;  // MusicManager.java:315
    public float micVolume;  // AccompanyCreateBuilder.java:167
    public Object lyricStatus;  // AccompanyCreateBuilder.java:191
    public static final Object LyricStatus = null;  // AccompanyCreateBuilder.java:191
}
