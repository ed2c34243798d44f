package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The room was entered (success) and its live info is stored. */
@SuppressLint("ParcelCreator")
public class EnterRoomEvent implements ModuleEventInterface {
    public final boolean success;

    public EnterRoomEvent(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
