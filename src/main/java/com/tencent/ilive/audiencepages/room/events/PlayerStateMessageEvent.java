/*
 * Event carrying a player state message as text. Its Parcelable methods write no fields.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class PlayerStateMessageEvent implements ModuleEventInterface {

    /**
     * Starts as an empty string rather than null.
     */
    public String msginfo = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
