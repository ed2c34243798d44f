/*
 * Event with one flag that tells a swipe apart from a click. Its Parcelable methods write no
 * fields.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/**
 * 屏幕区域点击或者底部区域划动事件通知
 */
@SuppressLint("ParcelCreator")
public class ScreenSwipeClickEvent implements ModuleEventInterface {
    /**
     * Defaults to false, so a poster must set it to true to mark a swipe.
     */
    public boolean swiped = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
