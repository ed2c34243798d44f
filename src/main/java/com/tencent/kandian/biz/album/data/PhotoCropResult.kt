/*
 * Carries the outcome of a crop, a single url string, as a Parcelable so it can travel inside
 * PhotoCropParam.cropResult.
 */
package com.tencent.kandian.biz.album.data

import android.os.Parcel
import android.os.Parcelable

class PhotoCropResult() : Parcelable {
    var url: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PhotoCropResult(url='$url')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes an empty url, so url is never null after
        // unparceling.
        url = parcel.readString() ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoCropResult> = object : Parcelable.Creator<PhotoCropResult> {
            override fun createFromParcel(parcel: Parcel): PhotoCropResult {
                return PhotoCropResult(parcel)
            }

            override fun newArray(size: Int): Array<PhotoCropResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
