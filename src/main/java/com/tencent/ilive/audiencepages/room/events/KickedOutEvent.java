package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The audience was kicked out of the room, with the message to show. */
@SuppressLint("ParcelCreator")
public class KickedOutEvent implements ModuleEventInterface {
    public final String msg;

    public KickedOutEvent(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
