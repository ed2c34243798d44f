package com.tencent.ilive.giftpanelcomponent_interface.model;

/** Who sends the panel's gifts and who receives them (the room's anchor). */
public class GiftUserInfo {
    public long mSenderUid;
    public String mSenderBusinessUid;
    public int mSenderClientType;
    public String mSenderName;
    public String mSenderHeadUrl;
    public long mReceiverUid;
    public String mReceiverName;
}
