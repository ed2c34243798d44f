/*
 * Event for an audio-permission step, carrying one of three action codes in a public field; its
 * Parcel methods write nothing.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/**
 * 音频权限事件
 */
@SuppressLint("ParcelCreator")
public class AudioPermissionEvent implements ModuleEventInterface {

    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_GRANTED = 1;
    public static final int TYPE_DENIED = 2;

    /**
     * Holds TYPE_REQUEST, TYPE_GRANTED or TYPE_DENIED; starts as TYPE_REQUEST and is not written
     * to a Parcel, so only the in-memory object keeps it.
     */
    public  int actionType = TYPE_REQUEST;
    public AudioPermissionEvent() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
