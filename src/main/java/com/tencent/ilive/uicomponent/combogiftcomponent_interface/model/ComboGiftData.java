package com.tencent.ilive.uicomponent.combogiftcomponent_interface.model;

import android.graphics.PointF;

import com.tencent.ilivesdk.giftservice_interface.model.GiftExtType;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One combo gift as the combo banners show it: who sent which gift, the combo's sequence and its count so far.
 * A combo is one sender, gift id, gift type and comboSeq; its count rises as the sender keeps sending.
 */
public class ComboGiftData implements Cloneable {
    /** Entries carried inside this one (each shows its own luxury animation). */
    public List<ComboGiftData> data = new ArrayList<>();
    public long mSenderUin;
    public String mSenderName;
    public String mConsumerHeadKey;
    public String mConsumerLogoUrl;
    public long headTimestamp;
    public String playName;
    public long playUin;
    public int giftId;
    public String giftName;
    public String giftIcon;
    public int giftType;
    public int giftnum;
    public long giftTimestamp;
    public int comboCount;
    public PointF comboPoint;
    public long comboSeq;
    public long roomid;
    public long subroomid;
    public long recvTime;
    public int sendGiftFrom;
    /** A special-number gift: only the last counts of the combo are shown. */
    public boolean isSpecialNumGift;
    /** How long (ms) a banner stays after its last count; 0 for the default. */
    public int duration;
    public String effectWord;
    public String effectId;
    public int effectNum;
    public int effectType;
    public String mBusinessUid;
    public int mSenderClientType;
    public MsgExtInfo mMsgExtInfo;
    public GiftExtType mGiftExtType;
    public Object mBlindBoxGiftInfo;

    @Override
    public ComboGiftData clone() {
        try {
            ComboGiftData copy = (ComboGiftData) super.clone();
            copy.data = new ArrayList<>(data);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
