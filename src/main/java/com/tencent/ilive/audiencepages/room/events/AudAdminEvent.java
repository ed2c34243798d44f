/*
 * Carries a change of the watching user's admin role in the room: the constructor sets the flag
 * once, and isAdmin reads it back.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The watching user became (or stopped being) an admin of the room. */
@SuppressLint("ParcelCreator")
public class AudAdminEvent implements ModuleEventInterface {
    /**
     * Final, so a later change of role needs a new event.
     */
    private final boolean isAdmin;

    public AudAdminEvent(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
