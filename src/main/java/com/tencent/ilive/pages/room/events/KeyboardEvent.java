/*
 * Carries the keyboard state in the mutable flag shown, set after construction. It starts false,
 * so a sender that never sets it reports hidden.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The soft keyboard was shown or hidden. */
@SuppressLint("ParcelCreator")
public class KeyboardEvent implements ModuleEventInterface {
    public boolean shown;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
