package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Shows or hides the start-live operations of the prepare page (a View visibility). */
@SuppressLint("ParcelCreator")
public class ChangeLiveStartOpVisibilityEvent implements ModuleEventInterface {
    public int mVisibility;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
