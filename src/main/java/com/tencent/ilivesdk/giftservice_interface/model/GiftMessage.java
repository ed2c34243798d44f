package com.tencent.ilivesdk.giftservice_interface.model;

import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;

/** A gift sent (filled by the sender) or pushed to the room (filled by the service). */
public class GiftMessage {
    public int mMessageType;
    public int mGiftId;
    public String mGiftName;
    public String mGiftIconUrl;
    public int mGiftType;
    public GiftExtType mGiftExtType;
    public int mGiftNum;
    public int mFromType;
    public int mComboCount;
    public long mComboSeq;
    public long mPlayUid;
    public String mPlayNickname;
    public long mAnchorId;
    public long mRoomId;
    public long mSubRoomId;
    public long mConsumerId;
    public String mConsumerNickName;
    public byte[] mConsumerHeadKey;
    public String mConsumerLogoUrl;
    public long mLogoTimestamp;
    public String mBusinessUid;
    public int mUserClientType;
    public long mRecvTime;
    public MsgExtInfo mMsgExtInfo;
    public Object mBlindBoxGiftInfo;
    /** The balance after a send, and the server's error when it refused the gift. */
    public int mBalance;
    public int sendGiftErrorCode;
    public String sendGiftErrorMsg;

    public String dump() {
        return "GiftMessage{type=" + mMessageType + ", giftId=" + mGiftId + ", giftType=" + mGiftType
                + ", num=" + mGiftNum + ", combo=" + mComboCount + "/" + mComboSeq + ", consumer=" + mConsumerId
                + ", play=" + mPlayUid + ", room=" + mRoomId + "/" + mSubRoomId + "}";
    }
}
