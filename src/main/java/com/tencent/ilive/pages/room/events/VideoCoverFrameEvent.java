/*
 * Carries the mutable flag show, set after construction. Left unset it is false, so the event then
 * asks for the cover frame to be hidden.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Shows or hides the video cover frame. */
@SuppressLint("ParcelCreator")
public class VideoCoverFrameEvent implements ModuleEventInterface {
    public boolean show;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
