/*
 * Pairs a show flag, fixed at construction, with a mutable bubbleHeight that the sender sets
 * afterwards. bubbleHeight stays 0 unless it is set, and that is what a hide event carries.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The pendant area was shown or hidden. */
@SuppressLint("ParcelCreator")
public class PendantControllerShowEvent implements ModuleEventInterface {
    public int bubbleHeight;
    public final boolean show;

    public PendantControllerShowEvent(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
