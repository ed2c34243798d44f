/*
 * Holds extra per-material data, such as a use count, and moves it through an Android Parcel.
 * writeToParcel and createFromParcel must handle the same three fields in the same order.
 */
package com.tencent.videocut.entity

import android.os.Parcel
import android.os.Parcelable


/**
 * 素材额外的信息，比如使用次数等
 */
data class MaterialExtra(
    val useCount: Int = 0,
    val vecCategory: String? = null,
    val shootingTips: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(useCount)
            writeString(vecCategory)
            writeString(shootingTips)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MaterialExtra> {
        override fun createFromParcel(parcel: Parcel): MaterialExtra {
            // Reads the fields back in the order they were written. The !! relies on shootingTips
            // being written non-null, which its non-null type ensures.
            return MaterialExtra(parcel.readInt(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MaterialExtra?> {
            return arrayOfNulls(size)
        }
    }
}
