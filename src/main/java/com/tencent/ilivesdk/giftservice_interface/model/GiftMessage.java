package com.tencent.ilivesdk.giftservice_interface.model;

public class GiftMessage {
    public int mGiftId;  // GiftPanelCreateBuilder.java:347
    public int mFromType;  // GiftPanelCreateBuilder.java:356
    public Object mBalance;  // GiftPanelCreateBuilder.java:358
    public int mGiftNum;  // GiftPanelCreateBuilder.java:362
    public Object sendGiftErrorCode;  // GiftPanelCreateBuilder.java:377
    public Object sendGiftErrorMsg;  // GiftPanelCreateBuilder.java:378
    public Object mPlayUid;  // GiftPanelCreateBuilder.java:536
    public Object mAnchorId;  // GiftPanelCreateBuilder.java:537
    public Object mRoomId;  // GiftPanelCreateBuilder.java:538
    public Object mSubRoomId;  // GiftPanelCreateBuilder.java:539
    public Object mGiftType;  // GiftPanelCreateBuilder.java:540
    public Object mComboCount;  // GiftPanelCreateBuilder.java:543
    public Object mComboSeq;  // GiftPanelCreateBuilder.java:544
    public Object mMessageType;  // ComboGiftModule.java:149
    public GiftExtType mGiftExtType;  // ComboGiftModule.java:151
    public String dump() { return null; }  // ComboGiftModule.java:159
    public Object mConsumerId;  // ComboGiftModule.java:227
    public Object mConsumerNickName;  // ComboGiftModule.java:228
    public String mConsumerHeadKey;  // ComboGiftModule.java:232
    public Object mConsumerLogoUrl;  // ComboGiftModule.java:233
    public Object mLogoTimestamp;  // ComboGiftModule.java:234
    public Object mPlayNickname;  // ComboGiftModule.java:236
    public Object mRecvTime;  // ComboGiftModule.java:241
    public Object mBusinessUid;  // ComboGiftModule.java:245
    public Object mUserClientType;  // ComboGiftModule.java:246
    public Object mMsgExtInfo;  // ComboGiftModule.java:247
    public Object mBlindBoxGiftInfo;  // ComboGiftModule.java:249
    public Object mGiftName;  // ComboGiftModule.java:265
    public Object mGiftIconUrl;  // ComboGiftModule.java:272
}
