package com.tencent.ilive.pages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/** Where the anchor video sits: size, margins and gravity for its FrameLayout params. */
@SuppressLint("ParcelCreator")
public class AnchorVideoRectParamEvent implements ModuleEventInterface {
    public int width;
    public int height;
    public int topMargin;
    public int leftMargin;
    public int rightMargin;
    public int bottomMargin;
    public int gravity;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
