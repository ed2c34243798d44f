/*
 * Pairs a package URL with its MetaMaterialSdkInfo; the info's fields are written inline right
 * after the URL, and its CREATOR reads them back in that order.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import marker.annotation.model.ModelMarker

@Keep
@ModelMarker
data class MaterialPackage(
    val packageUrl: String,
    val sdkInfo: MetaMaterialSdkInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageUrl)
        sdkInfo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MaterialPackage> {

        override fun createFromParcel(parcel: Parcel): MaterialPackage = with(parcel) {
            // Kotlin evaluates arguments left to right, so the URL is read before the info,
            // matching the write order.
            MaterialPackage(readString()!!, MetaMaterialSdkInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MaterialPackage?> = arrayOfNulls(size)
    }
}
