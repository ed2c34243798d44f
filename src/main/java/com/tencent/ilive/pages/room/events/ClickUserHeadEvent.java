/*
 * Pairs the tapped user with where the tap came from. Both fields are final and set only by the
 * constructor, so observers get exactly what the poster passed, null included.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.pages.room.datamodel.UidInfo;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardClickFrom;
import com.tencent.ilive.base.event.ModuleEventInterface;

/** A user head was tapped: opens that user's mini card. */
@SuppressLint("ParcelCreator")
public class ClickUserHeadEvent implements ModuleEventInterface {
    public final UidInfo uidInfo;
    public final MiniCardClickFrom clickFrom;

    public ClickUserHeadEvent(UidInfo uidInfo, MiniCardClickFrom clickFrom) {
        this.uidInfo = uidInfo;
        this.clickFrom = clickFrom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
