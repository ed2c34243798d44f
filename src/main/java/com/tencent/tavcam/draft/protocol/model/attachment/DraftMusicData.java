/*
 * Holds one music reference, and both DraftVideoDuetData and DraftVideoFollowData keep one in
 * their musicData field. It stores two durations, a start time, a name, lyric text with a format
 * string, a file path and a lyric flag. All values default to 0, null or false, and the setters
 * check nothing.
 */
package com.tencent.tavcam.draft.protocol.model.attachment;

import com.google.gson.annotations.SerializedName;

public class DraftMusicData {

    @SerializedName("audioDuration")
    private long audioDuration;

    @SerializedName("segDuration")
    private long segDuration;

    @SerializedName("startTime")
    private long startTime;

    @SerializedName("name")
    private String name;

    /**
     * Stored as a plain String next to lyricFormat; nothing here parses it or checks one field
     * against the other.
     */
    @SerializedName("lyric")
    private String lyric;

    @SerializedName("lyricFormat")
    private String lyricFormat;

    @SerializedName("path")
    private String path;

    /**
     * Gson writes this under "isCloseLyric", but the accessors are isCloseLyric() and
     * setCloseLyric(), so the setter name drops the "is" prefix.
     */
    @SerializedName("isCloseLyric")
    private boolean isCloseLyric;

    public long getAudioDuration() {
        return audioDuration;
    }

    public String getLyric() {
        return lyric;
    }

    public String getLyricFormat() {
        return lyricFormat;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSegDuration() {
        return segDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isCloseLyric() {
        return isCloseLyric;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setCloseLyric(boolean closeLyric) {
        isCloseLyric = closeLyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setLyricFormat(String lyricFormat) {
        this.lyricFormat = lyricFormat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSegDuration(long segDuration) {
        this.segDuration = segDuration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
