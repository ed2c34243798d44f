package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Accompaniment video state for the room: type is the step (0 stop, 1 size known, 9 shown, 10 volume; code is the error code of a failure). */
@SuppressLint("ParcelCreator")
public class AccompanyVideoEvent implements ModuleEventInterface {
    public int type;
    public int code;
    public int[] widthHeight;
    public String videoUrl;
    public int volumeValue;
    public boolean volumeChangeEnd;
    public boolean show;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
