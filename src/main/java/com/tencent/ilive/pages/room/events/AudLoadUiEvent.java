/*
 * Immutable event whose only data is the short flag, fixed at construction. Observers read the
 * same value through the field or through getFlag.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** An audience module finished loading its UI; flag names which one. */
@SuppressLint("ParcelCreator")
public class AudLoadUiEvent implements ModuleEventInterface {
    public final short flag;

    public AudLoadUiEvent(short flag) {
        this.flag = flag;
    }

    public short getFlag() {
        return flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
