package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Whether the audience room is in the watch-together business, and whether a push said so. */
@SuppressLint("ParcelCreator")
public class AccompanyWatchStateEvent implements ModuleEventInterface {
    public boolean inBiz;
    public boolean fromPush;

    @Override
    public String toString() {
        return "AccompanyWatchStateEvent{inBiz=" + inBiz + ", fromPush=" + fromPush + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
