/*
 * Bundles the duet, follow and splice records of a draft with an int videoType. Each record is
 * created with its no-arg constructor, so none starts null. Unlike the other draft models, this
 * class has no @SerializedName keys, so its JSON names come from the field names as the Gson
 * instance maps them.
 */
package com.tencent.tavcam.draft.protocol.model.attachment;

public class DraftAttachmentData {

    private DraftVideoDuetData duetData = new DraftVideoDuetData();

    private DraftVideoFollowData followData = new DraftVideoFollowData();

    private DraftSpliceData spliceData = new DraftSpliceData();

    private int videoType;

    public DraftVideoDuetData getDuetData() {
        return duetData;
    }

    public DraftVideoFollowData getFollowData() {
        return followData;
    }

    public DraftSpliceData getSpliceData() {
        return spliceData;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setDuetData(DraftVideoDuetData duetData) {
        this.duetData = duetData;
    }

    public void setFollowData(DraftVideoFollowData followData) {
        this.followData = followData;
    }

    public void setSpliceData(DraftSpliceData spliceData) {
        this.spliceData = spliceData;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
