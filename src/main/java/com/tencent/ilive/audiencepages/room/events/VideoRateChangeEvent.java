/*
 * Event carrying a level number and its display text. Its Parcelable methods report 0 contents and
 * write no fields.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class VideoRateChangeEvent implements ModuleEventInterface {


    /**
     * 当前分级
     */
    public int curLevel;
    /**
     * 当前文案
     */
    public String curWording;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
