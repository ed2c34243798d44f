package com.tencent.ilivesdk.giftservice_interface.model;

public class GiftInfo {
    public int mGiftId;  // GiftPanelCreateBuilder.java:240
    public Object totalCount;  // GiftPanelCreateBuilder.java:241
    public Object expiryCount;  // GiftPanelCreateBuilder.java:242
    public Object expiryTimeStamp;  // GiftPanelCreateBuilder.java:243
    public Object mTabId;  // GiftPanelCreateBuilder.java:466
    public Object mGiftName;  // GiftPanelCreateBuilder.java:486
    public Object mPrice;  // GiftPanelCreateBuilder.java:487
    public Object mPriority;  // GiftPanelCreateBuilder.java:488
    public Object mSmallIcon;  // GiftPanelCreateBuilder.java:489
    public Object mBigIcon;  // GiftPanelCreateBuilder.java:490
    public Object mTimestamp;  // GiftPanelCreateBuilder.java:491
    public Object mGiftType;  // GiftPanelCreateBuilder.java:492
    public Object mTagUrl;  // GiftPanelCreateBuilder.java:493
}
