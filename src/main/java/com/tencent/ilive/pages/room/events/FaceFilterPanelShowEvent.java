/*
 * Asks for one face filter panel by its type code, fixed at construction. No range check is made,
 * so a value outside 1 to 3 passes through unchanged.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Opens a face filter panel: type 1 beauty, 2 filter, 3 magic. */
@SuppressLint("ParcelCreator")
public class FaceFilterPanelShowEvent implements ModuleEventInterface {
    public final int type;

    public FaceFilterPanelShowEvent(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
