/*
 * Stores the follow part of a draft's attachments: an int followType, a video description, a file
 * path, a duration, source, magic and feed ids, a musicFrom int with optional music data, and
 * interact URL, size and template id. Every field is a plain holder that defaults to 0 or null and
 * maps to a JSON key of the same name. The keys videoDesc, filePath, duration, source, feedId and
 * musicData match those in DraftVideoDuetData and have the same types, so code handling both
 * records can treat those parts alike.
 */
package com.tencent.tavcam.draft.protocol.model.attachment;

import com.google.gson.annotations.SerializedName;

public class DraftVideoFollowData {

    @SerializedName("followType")
    private int followType;

    @SerializedName("videoDesc")
    private DraftVideoDesc videoDesc;

    @SerializedName("filePath")
    private String filePath;

    @SerializedName("duration")
    private long duration;

    @SerializedName("source")
    private String source;

    @SerializedName("magicId")
    private String magicId;

    /**
     * An int kept apart from musicData. musicData itself starts null, so it may be absent even
     * when this value is set.
     */
    @SerializedName("musicFrom")
    private int musicFrom;

    @SerializedName("musicData")
    private DraftMusicData musicData;

    @SerializedName("interactUrl")
    private String interactUrl;

    @SerializedName("feedId")
    private String feedId;

    /**
     * A long, so it can hold values beyond Integer.MAX_VALUE. It stays 0 when never set or when
     * the JSON lacks "interactSize".
     */
    @SerializedName("interactSize")
    private long interactSize;

    @SerializedName("interactTemplateId")
    private String interactTemplateId;

    public long getDuration() {
        return duration;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFollowType() {
        return followType;
    }

    public long getInteractSize() {
        return interactSize;
    }

    public String getInteractTemplateId() {
        return interactTemplateId;
    }

    public String getInteractUrl() {
        return interactUrl;
    }

    public String getMagicId() {
        return magicId;
    }

    public DraftMusicData getMusicData() {
        return musicData;
    }

    public int getMusicFrom() {
        return musicFrom;
    }

    public String getSource() {
        return source;
    }

    public DraftVideoDesc getVideoDesc() {
        return videoDesc;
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

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public void setInteractSize(long interactSize) {
        this.interactSize = interactSize;
    }

    public void setInteractTemplateId(String interactTemplateId) {
        this.interactTemplateId = interactTemplateId;
    }

    public void setInteractUrl(String interactUrl) {
        this.interactUrl = interactUrl;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public void setMusicData(DraftMusicData musicData) {
        this.musicData = musicData;
    }

    public void setMusicFrom(int musicFrom) {
        this.musicFrom = musicFrom;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVideoDesc(DraftVideoDesc videoDesc) {
        this.videoDesc = videoDesc;
    }
}
