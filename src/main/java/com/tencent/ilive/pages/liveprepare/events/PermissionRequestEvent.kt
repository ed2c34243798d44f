/*
 * A Parcelable event that carries no data: the parcel constructor reads nothing and writeToParcel
 * writes nothing, so every instance, fresh or unparcelled, is equivalent.
 */
package com.tencent.ilive.pages.liveprepare.events

import android.os.Parcel
import android.os.Parcelable

import com.tencent.ilive.base.event.ModuleEventInterface

class PermissionRequestEvent() : ModuleEventInterface {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<PermissionRequestEvent> {
        override fun createFromParcel(parcel: Parcel): PermissionRequestEvent {
            return PermissionRequestEvent(parcel)
        }

        override fun newArray(size: Int): Array<PermissionRequestEvent?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
}
