/*
 * Carries one flag, visible, fixed at construction and final so receivers cannot change it. The
 * parcel form holds no data because writeToParcel writes nothing.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** The e-commerce entry became visible or hidden. */
@SuppressLint("ParcelCreator")
public class ECommerceOperateEvent implements ModuleEventInterface {
    public final boolean visible;

    public ECommerceOperateEvent(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
