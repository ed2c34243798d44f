package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Watch-together step posted by the anchor room (type), with the video URL and the volume when they change. */
@SuppressLint("ParcelCreator")
public class AccompanyWatchEvent implements ModuleEventInterface {
    public int type;
    public String videoUrl;
    public int volumeValue;
    public boolean volumeChangeEnd;
    public int linkMicState;

    @Override
    public String toString() {
        return "AccompanyWatchEvent{type=" + type + ", videoUrl=" + videoUrl + ", volumeValue=" + volumeValue
                + ", volumeChangeEnd=" + volumeChangeEnd + ", linkMicState=" + linkMicState + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
