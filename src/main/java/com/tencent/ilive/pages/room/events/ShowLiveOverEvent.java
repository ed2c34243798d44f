/*
 * Holds the message and the Source in mutable fields set after construction. Unlike
 * PlayOverEvent's Source, this enum carries a number: 1 for ANCHOR_CLOSE and 2 for
 * ANCHOR_SUPERVISION.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Shows the live-over view. */
@SuppressLint("ParcelCreator")
public class ShowLiveOverEvent implements ModuleEventInterface {
    public String notifyMsg;
    public Source source;

    public enum Source {
        ANCHOR_CLOSE(1), ANCHOR_SUPERVISION(2);

        /** What the live-over reports send as the source. */
        public final int value;

        Source(int value) {
            this.value = value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
