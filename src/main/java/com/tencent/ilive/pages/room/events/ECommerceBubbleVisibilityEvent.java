package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The e-commerce bubble was shown or hidden; bubbleHeight is its height when shown. */
@SuppressLint("ParcelCreator")
public class ECommerceBubbleVisibilityEvent implements ModuleEventInterface {
    public int bubbleHeight;
    public final boolean show;

    public ECommerceBubbleVisibilityEvent(boolean show) {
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
