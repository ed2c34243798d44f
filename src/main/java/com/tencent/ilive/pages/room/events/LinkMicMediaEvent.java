/*
 * Reports link-mic media through two fields set after construction: the flag isLinckMicStart and
 * the number linkMicType. Both start as false and 0 when left unset.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The link-mic media started or stopped. */
@SuppressLint("ParcelCreator")
public class LinkMicMediaEvent implements ModuleEventInterface {
    public boolean isLinckMicStart;
    public int linkMicType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
