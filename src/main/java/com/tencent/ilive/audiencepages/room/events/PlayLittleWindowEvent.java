/*
 * Event carrying one play flag. The only constructor requires that flag, so each instance states
 * it.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

@SuppressLint("ParcelCreator")
public class PlayLittleWindowEvent implements ModuleEventInterface {

    /**
     * Set only through the constructor.
     */
    public boolean mIsPlay;


    public PlayLittleWindowEvent(boolean isPlay) {
        this.mIsPlay = isPlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
