/*
 * Event without fields: its class alone identifies the notification. writeToParcel writes nothing.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/**
 * sei信息中包含连麦信息时的通知事件
 */
@SuppressLint("ParcelCreator")
public class SeiLinkMicEvent implements ModuleEventInterface {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
