/*
 * Carries the loading component's name as a string fixed at construction. The name is stored as
 * given, so a null, or a spelling different from the class's simple name, reaches receivers
 * unchanged.
 */
package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** A component (by its class's simple name) loaded its content. */
@SuppressLint("ParcelCreator")
public class OnComponentContentLoadEvent implements ModuleEventInterface {
    public final String componentName;

    public OnComponentContentLoadEvent(String componentName) {
        this.componentName = componentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
