/*
 * Carries the reason for closing as a short closeType fixed at construction. The code values are
 * agreed between senders and receivers, and none is checked here.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The room is to close; closeType says why. */
@SuppressLint("ParcelCreator")
public class RoomCloseEvent implements ModuleEventInterface {
    public final short closeType;

    public RoomCloseEvent(short closeType) {
        this.closeType = closeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
