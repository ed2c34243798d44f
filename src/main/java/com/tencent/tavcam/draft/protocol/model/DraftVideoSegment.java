/*
 * Records the settings of one segment of a draft video: its own file path and duration, the magic
 * category, magic, filter and music ids, the music path and start time, a speed, and the lUTPrefer
 * value. Each field has a plain getter and setter and maps to a JSON key equal to its name.
 * Nothing is checked, so a segment read from JSON may leave any field at null or 0.
 */
package com.tencent.tavcam.draft.protocol.model;

import com.google.gson.annotations.SerializedName;

public class DraftVideoSegment {

    @SerializedName("mergePath")
    private String mergePath; //草稿片段视频路径

    @SerializedName("duration")
    private long duration;

    @SerializedName("magicCategoryId")
    private String magicCategoryId; //魔法道具表 一级目录

    @SerializedName("magicId")
    private String magicId; // 魔法道具表 二级目录id

    @SerializedName("filterId")
    private String filterId; //滤镜id

    @SerializedName("musicId")
    private String musicId; //音乐id

    /**
     * Serialized under "lUTPrefer" with this same capitalization, and its accessors are
     * getlUTPrefer and setlUTPrefer. Renaming the field does not change the JSON key, which comes
     * from the annotation, or the accessor names.
     */
    @SerializedName("lUTPrefer")
    private int lUTPrefer;

    @SerializedName("musicPath")
    private String musicPath; //音乐片段路径

    @SerializedName("musicStartTime")
    private long musicStartTime; // 音乐片段起始时间

    /**
     * Defaults to 0.0f, not 1, so a fresh segment, or one read from JSON without this key, reports
     * a speed of 0.
     */
    @SerializedName("speed")
    private float speed;

    public long getDuration() {
        return duration;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getMagicCategoryId() {
        return magicCategoryId;
    }

    public String getMagicId() {
        return magicId;
    }

    public String getMergePath() {
        return mergePath;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public long getMusicStartTime() {
        return musicStartTime;
    }

    public float getSpeed() {
        return speed;
    }

    public int getlUTPrefer() {
        return lUTPrefer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setMagicCategoryId(String magicCategoryId) {
        this.magicCategoryId = magicCategoryId;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public void setMergePath(String mergePath) {
        this.mergePath = mergePath;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setMusicStartTime(long musicStartTime) {
        this.musicStartTime = musicStartTime;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setlUTPrefer(int lUTPrefer) {
        this.lUTPrefer = lUTPrefer;
    }
}
