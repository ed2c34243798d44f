/*
 * Carries one mutable flag, enable, which the sender sets after construction. It starts false, so
 * an event sent without setting it reads as off.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Turns tap-to-focus on or off. */
@SuppressLint("ParcelCreator")
public class FocusEnableEvent implements ModuleEventInterface {
    public boolean enable;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
