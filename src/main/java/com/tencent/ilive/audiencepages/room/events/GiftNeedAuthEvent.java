/*
 * Event for gifting that needs authorization. eventType selects one of the two constants defined
 * here.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class GiftNeedAuthEvent implements ModuleEventInterface {
    public static final int NEED_OPEN_AUTH_URL = 0x1;
    public static final int NEED_PREPARE_AUTH_STATE = 0x2;

    /**
     * Starts at 0, which matches neither constant.
     */
    public int eventType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
