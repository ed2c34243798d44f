/*
 * Holds what is needed to play one luxury gift animation, in public fields the sender fills after
 * construction. These cover the effect's id, count, type and combo wording; the gift's id, name,
 * icon, count, type and timestamp; the sender's head and name; the player, room and subroom ids;
 * and the business id and message extras. Unset strings stay null and unset numbers stay 0.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.ilive.base.event.ModuleEventInterface;

/** A gift whose luxury animation is to be played (posted by the combo gift module). */
@SuppressLint("ParcelCreator")
public class ShowLuxuryAnimationEvent implements ModuleEventInterface {
    public String comboEffectWording;
    public String effectId;
    public int effectNum;
    public int effectType;
    public String giftIcon;
    public int giftid;
    public String giftName;
    public int giftnum;
    public long giftTimestamp;
    public int giftType;
    public String headKey;
    public long headTimestamp;
    public String headUrl;
    public String playName;
    public long playUin;
    public long roomid;
    public long subroomid;
    public long uin;
    public String uName;
    public String mBusinessUid;
    public MsgExtInfo mMsgExtInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
