/*
 * Mutable record of one gift send. It carries sender, gift, room, recipient, combo progress,
 * balance and error fields between the panel, its PanelEventListener, and the adapter's sendGift
 * and callbacks. Unlike the other panel models, it is not Serializable.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

import android.graphics.PointF;

public class PanelSendGiftEvent {
    public static final int CONSUME_LIMIT = 22;
    public String mSenderHeadUrl;
    public long mSenderUid;
    public String mSenderName;
    public int mGiftId;
    public String mGiftName;
    public int mGiftType;
    public int mLeftCount;
    public long mRoomId;
    public long mSubRoomId;
    public String mSenderBusinessUid;
    public int mSenderClientType;

    /**
     * These icon fields start as empty strings, so they are never null unless assigned null.
     */
    public String mSmallIcon = "";
    public String mSmallIconUrl = "";
    public String mBigIconUrl = "";

    public long mPlayUin;
    public long mBenefitUin; //权益人的uin
    public String mPlayName;
    public String mBenefitName; //权益人的名字
    public long mComboSeq;
    public int mComboCurrSendCount;
    public int mComboCount;

    // 预先计算的剩余余额
    public long preCalcLeftBalance;
    // 钻石余额
    public int mBalance;
    // 礼物飞屏所需的位置信息
    public PointF mComboPointF;
    // 钻石面板的打开来源
    public int mFromType;

    public int sendGiftErrorCode;
    public String sendGiftErrorMsg;
}
