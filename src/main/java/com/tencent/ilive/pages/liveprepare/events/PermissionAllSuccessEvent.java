/*
 * Signals, without data, that every permission the prepare page requested was granted; this event
 * carries no denial.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** All permissions the prepare page asked for were granted. */
@SuppressLint("ParcelCreator")
public class PermissionAllSuccessEvent implements ModuleEventInterface {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
