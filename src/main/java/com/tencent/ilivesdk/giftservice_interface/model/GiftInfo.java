package com.tencent.ilivesdk.giftservice_interface.model;

/** One gift of the gift list or of the backpack. */
public class GiftInfo {
    public int mGiftId;
    public String mGiftName;
    public int mPrice;
    public int mPriority;
    public String mSmallIcon;
    public String mBigIcon;
    public long mTimestamp;
    public int mGiftType;
    public String mTagUrl;
    public int mTabId;
    /** The gift's luxury effect: its type (0 for none) and id. */
    public int mEffectType;
    public String mEffectId;
    /** Backpack only: the count held, how many expire soon, and when. */
    public int totalCount;
    public int expiryCount;
    public long expiryTimeStamp;
}
