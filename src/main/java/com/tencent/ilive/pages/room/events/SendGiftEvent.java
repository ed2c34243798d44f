/*
 * Describes a sent gift through public fields the sender fills in after construction: sender,
 * beneficiary and player identities, combo count, sequence and screen point, and the gift's id,
 * name, type and icon. Unset numbers stay 0, and mComboPointF stays null unless a point is given.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** A gift was sent from this room. */
@SuppressLint("ParcelCreator")
public class SendGiftEvent implements ModuleEventInterface {
    public long mSenderUin;
    public String mSenderName;
    public String mSenderHeadUrl;
    public String mBenefitName;
    public long mBenefitUin;
    public String mPlayName;
    public long mPlayUin;
    public int mComboCount;
    public PointF mComboPointF;
    public long mComboSeq;
    public int mFromType;
    public int mGiftId;
    public String mGiftName;
    public int mGiftType;
    public String mSmallIcon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
