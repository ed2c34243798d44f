/*
 * Serializable description of one gift as shown in the panel: its ids, name, price, icons, tab and
 * type, effect lists, and backpack data such as counts, expiry and a red-dot flag. Instances reach
 * callers through the backpack query callbacks. All fields are public and mutable, and the two
 * effect lists start empty rather than null.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PanelGiftInfo implements Serializable {
    public static final int GIFT_TYPE_COMBO = 101; //连击礼物
    public String activeIcon;
    public String mBigIcon;
    public long mTimestamp;
    public int mGiftId;
    public String mGiftName;
    public int mPrice;
    public String mSmallIcon;
    public int mGiftType;
    public int mPriority;
    public int mTabId;
    public int fromType = 0; //来源
    public ArrayList<GiftNewEffect> mClickEffectList = new ArrayList<>();// 用来存放点击有效果的内容
    public ArrayList<GiftNewEffect> mNewEffectList = new ArrayList<>();//用来存放新的效果的内容
    public long expiryTimeStamp; // 过期时间戳
    public String mTagUrl; // 角标的url
    public int totalCount; //背包礼物数量
    public int expiryCount; // 即将过期的个数
    public boolean needShowRedDot; // 是否显示红点


    @Override
    public String toString() {
        // Includes only the id, name, price, type, tab and small icon; counts, expiry and effects
        // are left out.
        return "GiftInfo{" +
                "mGiftId=" + mGiftId +
                ", mGiftName='" + mGiftName +
                ", mPrice=" + mPrice +
                ", mGiftType=" + mGiftType +
                ", tabId=" + mTabId +
                ", mSmallIcon='" + mSmallIcon + '\'' +
                '}';
    }

    /**
     * One entry of the click-effect or new-effect list. It implements Serializable so that
     * serializing the enclosing gift, which holds these lists, does not fail.
     */
    public static class GiftNewEffect implements Serializable {
        public String mEffectId;
        public int mEffectNum;
        public String mEffectWord;
        public int mEffectType;//效果的类型

    }
}
