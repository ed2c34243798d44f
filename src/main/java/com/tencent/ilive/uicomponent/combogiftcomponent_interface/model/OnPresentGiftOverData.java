package com.tencent.ilive.uicomponent.combogiftcomponent_interface.model;

import com.tencent.ilivesdk.giftservice_interface.model.GiftExtType;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;

/** The end of a combo: the gift service's message that the sender stopped, as the combo banners take it. */
public class OnPresentGiftOverData {
    public long mConsumerUin;
    public int mSendCount;
    public int mGiftType;
    public String mGiftName;
    public int mGiftId;
    public int mEffectNum;
    public long mComboSeq;
    public String mSendNickName;
    public String mPlayName;
    public String mHeadUrl;
    public String mGiftIconUrl;
    public int mSendGiftFrom;
    public String mBusinessUid;
    public int mSenderClientType;
    public MsgExtInfo mMsgExtInfo;
    public GiftExtType mGiftExtType;
    public Object mBlindBoxGiftInfo;
}
