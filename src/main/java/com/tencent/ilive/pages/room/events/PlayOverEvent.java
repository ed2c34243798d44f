/*
 * Holds the message to show and the Source of the close, both fixed at construction. Source tells
 * an anchor close apart from a supervision close, and neither field is checked for null.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The live is over: notify is the message to show. */
@SuppressLint("ParcelCreator")
public class PlayOverEvent implements ModuleEventInterface {
    public final String notify;
    public final Source source;

    public PlayOverEvent(String notify, Source source) {
        this.notify = notify;
        this.source = source;
    }

    public enum Source {
        ANCHOR_CLOSE, ANCHOR_SUPERVISION
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
