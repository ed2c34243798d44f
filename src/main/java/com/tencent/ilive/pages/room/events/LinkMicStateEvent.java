/*
 * Holds linkMicState and type as plain mutable ints set after construction. Both start at 0, so an
 * event sent without setting them reads as link mic off.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Link mic on (linkMicState 1) or off (0). */
@SuppressLint("ParcelCreator")
public class LinkMicStateEvent implements ModuleEventInterface {
    public int linkMicState;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
