/*
 * Carries the mutable flag isLock, set after construction. It starts false, so an event sent
 * without setting it reads as unlocked.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The screen was locked or unlocked. */
@SuppressLint("ParcelCreator")
public class LockScreenEvent implements ModuleEventInterface {
    public boolean isLock;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
