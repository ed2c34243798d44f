/*
 * Asks, without data, for the prepare page to end; the event's type is its whole message.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Ends the prepare page. */
@SuppressLint("ParcelCreator")
public class ShutPreLiveEvent implements ModuleEventInterface {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
