package com.tencent.ilive.sharecomponent_interface.model;

/** What a share sends: room, title, description, target page and cover. */
public class ShareData {
    public long mRoomId;
    public String mTitle;
    public String mDesc;
    public String mTargetUrl;
    public String mCoverUrl;
}
