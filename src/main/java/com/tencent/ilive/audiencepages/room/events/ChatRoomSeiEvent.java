/*
 * Event carrying a raw SEI string in a public field; the Parcel methods write nothing, so the
 * string does not survive parceling.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class ChatRoomSeiEvent implements ModuleEventInterface {
    public ChatRoomSeiEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Set by whoever creates the event; it stays null until assigned.
     */
    public String seiData;

}
