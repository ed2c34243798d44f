/*
 * Stores the duet part of a draft's attachments: an int duetType, a DraftVideoDesc, a URL and a
 * local file path, a duration, source and feed id strings, two RectF areas and optional
 * DraftMusicData. videoDesc and musicData start null, unlike the two rectangles, so a reader must
 * allow for them being absent. Every field maps to a JSON key of the same name.
 */
package com.tencent.tavcam.draft.protocol.model.attachment;

import android.graphics.RectF;

import com.google.gson.annotations.SerializedName;

public class DraftVideoDuetData {

    @SerializedName("duetType")
    private int duetType;

    @SerializedName("videoDesc")
    private DraftVideoDesc videoDesc;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("filePath")
    private String filePath;

    @SerializedName("duration")
    private long duration;

    @SerializedName("source")
    private String source;

    @SerializedName("feedId")
    private String feedId;

    /**
     * Starts as new RectF(), whose four edges are all 0, so an unset region has zero width and
     * height. getFitRegion returns this same object, so editing it changes the draft.
     */
    @SerializedName("fitRegion")
    private RectF fitRegion = new RectF();

    /**
     * Also starts as an all-zero RectF and is returned by reference, not copied.
     */
    @SerializedName("positionRect")
    private RectF positionRect = new RectF();

    @SerializedName("musicData")
    private DraftMusicData musicData;

    public int getDuetType() {
        return duetType;
    }

    public long getDuration() {
        return duration;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFilePath() {
        return filePath;
    }

    public RectF getFitRegion() {
        return fitRegion;
    }

    public DraftMusicData getMusicData() {
        return musicData;
    }

    public RectF getPositionRect() {
        return positionRect;
    }

    public String getSource() {
        return source;
    }

    public DraftVideoDesc getVideoDesc() {
        return videoDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDuetType(int duetType) {
        this.duetType = duetType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFitRegion(RectF fitRegion) {
        this.fitRegion = fitRegion;
    }

    public void setMusicData(DraftMusicData musicData) {
        this.musicData = musicData;
    }

    public void setPositionRect(RectF positionRect) {
        this.positionRect = positionRect;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVideoDesc(DraftVideoDesc videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
