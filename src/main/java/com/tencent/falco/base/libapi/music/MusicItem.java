package com.tencent.falco.base.libapi.music;

import org.json.JSONObject;

public class MusicItem {
    public int songName;  // MusicManager.java:89
    public int songId;  // MusicManager.java:105
    public static MusicItem parse(JSONObject arg0) { return null; }  // MusicManager.java:231
    public Object toJson() { return null; }  // MusicManager.java:336
    public int originalUrl;  // MusicDownloader.java:123
    public int accompanyUrl;  // MusicDownloader.java:127
    public int mId;  // MusicCgiHelper.java:113
    public int singerName;  // MusicCgiHelper.java:115
    public boolean isEmpty() { return false; }  // AccompanyCreateBuilder.java:87
    public Object songLyric;  // AccompanyCreateBuilder.java:274
}
