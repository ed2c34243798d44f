/*
 * Event carrying video width and height. SwitchScreenModule observes it but reads the size from
 * the player instead.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class VideoMetaChangeEvent implements ModuleEventInterface {

    public long width;
    public long height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
