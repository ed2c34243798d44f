package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The link-mic operation state changed. */
@SuppressLint("ParcelCreator")
public class LinkMicOperateStateChangeEvent implements ModuleEventInterface {
    public final int state;

    public LinkMicOperateStateChangeEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
