/*
 * Event without fields: its class alone identifies the notification. writeToParcel writes nothing.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/**
 * 视频码率更新
 */
@SuppressLint("ParcelCreator")
public class ShowVideoRateEvent implements ModuleEventInterface {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
