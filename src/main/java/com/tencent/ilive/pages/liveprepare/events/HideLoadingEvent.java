/*
 * Asks, without data, for the prepare page's loading view to be hidden; ShowLoadingEvent is its
 * counterpart.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Hides the prepare page's loading view. */
@SuppressLint("ParcelCreator")
public class HideLoadingEvent implements ModuleEventInterface {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
