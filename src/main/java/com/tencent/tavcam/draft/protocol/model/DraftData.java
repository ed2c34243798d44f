/*
 * Root record of one draft: DraftBox returns it from queries and passes it to updateDraft. Gson
 * maps each field to the JSON key named in its annotation. Every nested part starts as a fresh
 * object, so a newly built draft has non-null video, business and attachment data until a setter
 * stores null there.
 */
package com.tencent.tavcam.draft.protocol.model;

import com.google.gson.annotations.SerializedName;
import com.tencent.tavcam.draft.protocol.model.attachment.DraftAttachmentData;

public class DraftData {

    /**
     * Defaults to the creation time in milliseconds as a decimal string. For example, an object
     * built at millisecond 1234 gets the id "1234". updateTime reads the clock separately, and
     * setDraftId overrides this default.
     */
    @SerializedName("draftId")
    private String draftId = String.valueOf(System.currentTimeMillis());

    @SerializedName("updateTime")
    private long updateTime = System.currentTimeMillis();

    @SerializedName("videoData")
    private DraftVideoBaseData videoData = new DraftVideoBaseData();

    @SerializedName("businessData")
    private DraftBusinessData businessData = new DraftBusinessData();

    @SerializedName("attachmentData")
    private DraftAttachmentData attachmentData = new DraftAttachmentData();

    public DraftAttachmentData getAttachmentData() {
        return attachmentData;
    }

    public DraftBusinessData getBusinessData() {
        return businessData;
    }

    public String getDraftId() {
        return draftId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public DraftVideoBaseData getVideoData() {
        return videoData;
    }

    public void setAttachmentData(DraftAttachmentData attachmentData) {
        this.attachmentData = attachmentData;
    }

    public void setBusinessData(DraftBusinessData businessData) {
        this.businessData = businessData;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoData(DraftVideoBaseData videoData) {
        this.videoData = videoData;
    }
}
