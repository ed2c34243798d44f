/*
 * Event with a single show flag. Its Parcelable methods report 0 contents and write no fields.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class LandScapeEvent implements ModuleEventInterface {

    /**
     * Stays false unless the poster sets it.
     */
    public boolean show = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

}
