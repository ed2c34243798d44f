/*
 * Holds the settings for one business splash screen and lets it cross process or component
 * boundaries through an Android Parcel. writeToParcel writes the eight fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must always
 * be changed together.
 */
package com.tencent.kandian.biz.splash

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BusinessSplashData(
    val name: String,
    val duration: Int,
    val canBeSkipped: Boolean,
    val jumpBtnWidth: Int,
    val jumpBtnHeight: Int,
    val contentPicLocalPath: String,
    val jumpPicLocalPath: String,
    val jumpUriStr: String
) : SplashData(), Parcelable {

    companion object CREATOR : Parcelable.Creator<BusinessSplashData> {
        override fun createFromParcel(parcel: Parcel): BusinessSplashData {
            // The read order must match writeToParcel exactly. A null string in the parcel throws
            // at !! instead of building a partial object.
            return BusinessSplashData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BusinessSplashData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(duration)
        // The flag is stored as an int, 1 or 0, and read back as true when it is nonzero.
        parcel.writeInt(if (canBeSkipped) 1 else 0)
        parcel.writeInt(jumpBtnWidth)
        parcel.writeInt(jumpBtnHeight)
        parcel.writeString(contentPicLocalPath)
        parcel.writeString(jumpPicLocalPath)
        parcel.writeString(jumpUriStr)
    }
}
