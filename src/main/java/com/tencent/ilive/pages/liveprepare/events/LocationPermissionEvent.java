/*
 * Passes the outcome of the location permission request to prepare modules as a PackageManager
 * status int.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The location permission result (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED). */
@SuppressLint("ParcelCreator")
public class LocationPermissionEvent implements ModuleEventInterface {
    /**
     * Compare with PackageManager.PERMISSION_GRANTED (0); any other value, such as
     * PERMISSION_DENIED (-1), means no permission.
     */
    public final int permissionStatus;

    public LocationPermissionEvent(int permissionStatus) {
        this.permissionStatus = permissionStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
