/*
 * Tells listeners the audience's screen orientation after a switch; isLandscape is a public field
 * that the sender sets directly, and it reads false unless set.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The audience switched to landscape or back. */
@SuppressLint("ParcelCreator")
public class SwitchScreenEvent implements ModuleEventInterface {
    public boolean isLandscape;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
