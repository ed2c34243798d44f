/*
 * Carries a material package's SDK version bounds through Android Parcels by hand: writeToParcel
 * writes each field and the CREATOR companion reads them back into a new instance, so both sides
 * must change together.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The SDK versions a material package works with. Parcelled field by field, in declaration order,
 * because MaterialPackage writes it inline.
 */
@Keep
data class MetaMaterialSdkInfo(
    val isSdk: Int,
    val sdkMinVersion: Int,
    val sdkMaxVersion: Int,
    val sdkMinSptVersion: Int,
    val sdkAndroidGrays: List<String>,
    val sdkMinVersionStr: String,
    val sdkMaxVersionStr: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isSdk)
        dest.writeInt(sdkMinVersion)
        dest.writeInt(sdkMaxVersion)
        dest.writeInt(sdkMinSptVersion)
        dest.writeStringList(sdkAndroidGrays)
        dest.writeString(sdkMinVersionStr)
        dest.writeString(sdkMaxVersionStr)
    }

    companion object CREATOR : Parcelable.Creator<MetaMaterialSdkInfo> {
        /**
         * Reads in the write order: four ints, the string list, then the two strings. orEmpty
         * turns a null list or string into an empty one.
         */
        override fun createFromParcel(parcel: Parcel): MetaMaterialSdkInfo = with(parcel) {
            MetaMaterialSdkInfo(
                readInt(), readInt(), readInt(), readInt(),
                createStringArrayList().orEmpty(), readString().orEmpty(), readString().orEmpty()
            )
        }

        /**
         * Typed array for Parcel's array reads, filled with nulls.
         */
        override fun newArray(size: Int): Array<MetaMaterialSdkInfo?> = arrayOfNulls(size)
    }
}
