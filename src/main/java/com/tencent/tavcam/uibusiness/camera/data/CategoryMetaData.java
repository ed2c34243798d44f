/*
 * Carries a material category's id and name between Android components as a Parcelable.
 * writeToParcel writes id and then name, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tab of the magic panel: the material category's id and name.
 */
public class CategoryMetaData implements Parcelable {
    public String id;
    public String name;

    public CategoryMetaData() {
    }

    /**
     * Reads must follow the order used in writeToParcel; swapping them would put the name into id.
     */
    protected CategoryMetaData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryMetaData> CREATOR = new Creator<CategoryMetaData>() {
        @Override
        public CategoryMetaData createFromParcel(Parcel in) {
            return new CategoryMetaData(in);
        }

        @Override
        public CategoryMetaData[] newArray(int size) {
            return new CategoryMetaData[size];
        }
    };
}
