/*
 * One-field event the poster fills in before posting; writeToParcel leaves the field out.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Shows or hides the room components. */
@SuppressLint("ParcelCreator")
public class ComponentVisibleEvent implements ModuleEventInterface {
    /**
     * Defaults to false, so an event posted without setting it hides the components.
     */
    public boolean visible;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
