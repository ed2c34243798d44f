/*
 * Carries uid and two flags, isAdmin and isBanChat, all set after construction. When left unset,
 * uid is 0 and both flags are false, so the event describes a user who is neither admin nor
 * banned.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Opens the supervision menu for uid. */
@SuppressLint("ParcelCreator")
public class SupervisionMenuEvent implements ModuleEventInterface {
    public long uid;
    public boolean isAdmin;
    public boolean isBanChat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
