/*
 * Wraps the three onActivityResult arguments in an event so prepare modules can react to a result.
 * writeToParcel writes nothing, so the fields reach receivers only through the object itself.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** An activity result the prepare page hands on to its modules. */
@SuppressLint("ParcelCreator")
public class ActivityResultEvent implements ModuleEventInterface {
    public final int requestCode;
    public final int resultCode;
    /**
     * May be null, as the Intent given to onActivityResult can be.
     */
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
