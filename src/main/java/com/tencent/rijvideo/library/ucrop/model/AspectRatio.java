/*
 * Parcelable value holding a title and two float ratio parts, which writeToParcel writes and the
 * protected constructor reads back, so outside code gets instances through CREATOR or subclasses.
 */
package com.tencent.rijvideo.library.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {
    
    private final String title;
    
    private final float aspectRatioX, aspectRatioY;
    
    /**
     * Fields are read in the same order writeToParcel writes them; changing one side requires the
     * same change on the other.
     */
    protected AspectRatio(Parcel in) {
        title = in.readString();
        aspectRatioX = in.readFloat();
        aspectRatioY = in.readFloat();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(aspectRatioX);
        dest.writeFloat(aspectRatioY);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Creator<AspectRatio> CREATOR = new AspectRatioCreator();
}
