/*
 * A field-less request whose type alone is the message; describeContents returns 0 and
 * writeToParcel writes no data.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Switches between front and back camera. */
@SuppressLint("ParcelCreator")
public class SwitchCameraEvent implements ModuleEventInterface {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
