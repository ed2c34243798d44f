/*
 * Marker event with no fields: observers act on its class alone, and writeToParcel writes nothing.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The anchor tapped the video-rate entry. */
@SuppressLint("ParcelCreator")
public class AnchorClickVideoRateEvent implements ModuleEventInterface {

    @Override
    public int describeContents() {
        // Zero content flags, since it holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
