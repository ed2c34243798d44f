/*
 * Names the screen-record step in mEventName, fixed at construction, and carries four mutable
 * flags that the sender sets for that step. Flags left unset stay false. For step 5, isStartRecord
 * and isStopRecord tell start apart from stop.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** A screen-record step (mEventName): 5 start/stop, 6 privacy mode, 7 notification mode. */
@SuppressLint("ParcelCreator")
public class RecordScreenEvent implements ModuleEventInterface {
    public boolean isStartRecord;
    public boolean isStopRecord;
    public boolean isPrivateModeOpen;
    public boolean isNotificationOpen;
    public final int mEventName;

    public RecordScreenEvent(int mEventName) {
        this.mEventName = mEventName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
