/*
 * Signals, without data, that the floating-window permission is needed; the event's type is its
 * whole message.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The floating-window permission is needed. */
@SuppressLint("ParcelCreator")
public class FloatPermissionEvent implements ModuleEventInterface {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
