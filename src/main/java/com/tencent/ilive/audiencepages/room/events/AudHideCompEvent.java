/*
 * Event carrying a JSON state object. Its Parcelable methods report 0 contents and write no
 * fields.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

import org.json.JSONObject;

@SuppressLint("ParcelCreator")
public class AudHideCompEvent implements ModuleEventInterface {
    /**
     * Starts as null until a poster assigns it.
     */
    public JSONObject state;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
