/*
 * Describes a gift that finished showing through public fields the sender fills in one by one. No
 * constructor sets them, so unset numbers stay 0 and unset references stay null. The two Object
 * fields pass their values through untyped. None of the fields reach a parcel, because
 * writeToParcel writes nothing.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftExtType;

/** A gift (or its combo) finished showing. */
@SuppressLint("ParcelCreator")
public class GiftOverEvent implements ModuleEventInterface {
    public long mComboSeq;
    public int mGiftId;
    public String mGiftName;
    public int mGiftType;
    public int mSendCount;
    public String mSendNickName;
    public long mSpeakerId;
    public long mPlayUin;
    public String mGiftIconUrl;
    public String mHeadUrl;
    public String mPlayName;
    public int mSendGiftFrom;
    public String mBusinessUid;
    public int mSenderClientType;
    public Object mMsgExtInfo;
    public GiftExtType mGiftExtType;
    public Object mBlindBoxGiftInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
