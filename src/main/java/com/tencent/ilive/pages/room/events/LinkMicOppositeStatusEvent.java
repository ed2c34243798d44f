/*
 * Carries one OppositeStatus, PAUSE or RESUME, fixed at construction. Receivers compare it against
 * those two constants. A null passed to the constructor is stored as is, and the parcel form holds
 * nothing.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The other side of a link mic paused or resumed. */
@SuppressLint("ParcelCreator")
public class LinkMicOppositeStatusEvent implements ModuleEventInterface {
    public final OppositeStatus oppositeStatus;

    public LinkMicOppositeStatusEvent(OppositeStatus oppositeStatus) {
        this.oppositeStatus = oppositeStatus;
    }

    public enum OppositeStatus {
        PAUSE, RESUME
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
