/*
 * Carries the panel's state as one int, which is also the only value written to a parcel.
 */
package com.tencent.ilive.base.event;

import android.os.Parcel;

/**
 * The beauty/filter panel opened (1) or closed (2).
 */
public class FaceFilterDialogEvent implements ModuleEventInterface {
    public int state;

    public FaceFilterDialogEvent(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // No special parcel contents are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }
}
