/*
 * Event reporting an authorization outcome. eventType is meant to take one of the three type
 * constants, and the other fields carry the result.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class AuthResultEvent implements ModuleEventInterface {
    public boolean mAuthSuccess;
    public boolean mIsAdult;
    public String mAuthResultMsg;

    /**
     * Starts at 0, which none of AUTH_TYPE, ADULT_TYPE or COMMON_TYPE equals.
     */
    public int eventType;

    public static final int AUTH_TYPE = 0x1;
    public static final int ADULT_TYPE = 0x2;
    public static final int COMMON_TYPE = 0x3;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
