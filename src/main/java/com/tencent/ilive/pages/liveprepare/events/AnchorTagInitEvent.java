/*
 * Signals that the anchor tag service finished its first load; isTagInitSuccess is a mutable flag,
 * false by default, that the sender sets after construction.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The anchor tag service finished its first load. */
@SuppressLint("ParcelCreator")
public class AnchorTagInitEvent implements ModuleEventInterface {
    public boolean isTagInitSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
