/*
 * Holds the rect to focus on, fixed at construction. The Rect reference is stored as given, so a
 * sender that changes that Rect afterwards changes what receivers read.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Focus the camera on rect. */
@SuppressLint("ParcelCreator")
public class FocusEvent implements ModuleEventInterface {
    public final Rect rect;

    public FocusEvent(Rect rect) {
        this.rect = rect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
