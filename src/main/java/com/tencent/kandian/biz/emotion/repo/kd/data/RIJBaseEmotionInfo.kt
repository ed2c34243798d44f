/*
 * Parcelable emotion entry holding an id, a source url and a desc. Its drawable is sized through
 * the manager's cache lookup for the same desc.
 */
package com.tencent.kandian.biz.emotion.repo.kd.data

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.tencent.image.URLDrawable
import com.tencent.kandian.biz.emotion.repo.IEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager

open class RIJBaseEmotionInfo(
        // id和url分别代表id和原图片地址
        val id: String,
        val url: String,
        // 关联desc
        val desc: String
) : IEmotionInfo, Parcelable {

    /**
     * Loads the image from url, then sets bounds to the list size from the first registered cache
     * that knows desc. If none does, bounds stay as URLDrawable set them. This call also runs the
     * manager's initOnce.
     */
    override fun getDrawable(): Drawable {
        val options = URLDrawable.URLDrawableOptions.obtain()

        val drawable = URLDrawable.getDrawable(url, options)
        RIJEmotionCacheManager.getEmotionSizeInList(desc)?.let {
            drawable.setBounds(0, 0, it.x, it.y)
        }
        return drawable
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(desc)
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; a null string read here
     * throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
    )


    /**
     * Named CREATOR so Android finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<RIJBaseEmotionInfo> {
        override fun createFromParcel(parcel: Parcel): RIJBaseEmotionInfo {
            return RIJBaseEmotionInfo(parcel)
        }

        override fun newArray(size: Int): Array<RIJBaseEmotionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
