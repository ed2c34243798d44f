/*
 * Emotion entry that adds a shrink length to the base fields and carries it through parcelling
 * after the three strings.
 */
package com.tencent.kandian.biz.emotion.repo.kd.data

import android.os.Parcel
import android.os.Parcelable
import com.tencent.kandian.biz.emotion.repo.kd.span.IShrinkLength

class RIJCommonEmotionInfo(
        id: String,
        url: String,
        // 关联desc
        desc: String,
        shrinkLength: Int,
) : RIJBaseEmotionInfo(id, url, desc), IShrinkLength {

    private var shLength = 0

    init {
        shLength = shrinkLength
    }

    override fun getShrinkLength(): Int {
        return shLength
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Super writes id, url and desc first, so the int has to come after them.
        super.writeToParcel(parcel, flags)
        parcel.writeInt(shLength);
    }

    /**
     * Reads three strings and then the int, matching the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    ) {
    }

    /**
     * Shadows the base CREATOR so that unparcelling yields this subtype along with its shrink
     * length.
     */
    companion object CREATOR : Parcelable.Creator<RIJCommonEmotionInfo> {
        override fun createFromParcel(parcel: Parcel): RIJCommonEmotionInfo {
            return RIJCommonEmotionInfo(parcel)
        }

        override fun newArray(size: Int): Array<RIJCommonEmotionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
