/*
 * Carries a MotionEvent in a mutable field set after construction. The shown code stores the
 * reference and makes no copy, so receivers read the sender's own object.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.view.MotionEvent;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** A touch on the player, re-posted to the room. */
@SuppressLint("ParcelCreator")
public class PlayerTouchEvent implements ModuleEventInterface {
    public MotionEvent motionEvent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
