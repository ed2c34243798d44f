/*
 * Holds where a comment list should open, and moves that between Android components as a
 * Parcelable: writeToParcel flattens the four fields, and the CREATOR companion rebuilds them
 * through the Parcel constructor.
 */
package com.tencent.kandian.biz.comment.data

import android.os.Parcel
import android.os.Parcelable

/** Where a comment list opens: the comment (and reply) to show first, and whether to start at the hot comments. */
class AnchorData() : Parcelable {
    var mainCommentId: String? = null
    var subCommentId: String? = null
    var isAwesome = false
    var scrollToHot = false

    /**
     * Reads in exactly the order writeToParcel writes: the two ids, then the two flags. Changing
     * either order alone would mix fields up.
     */
    constructor(parcel: Parcel) : this() {
        mainCommentId = parcel.readString()
        subCommentId = parcel.readString()
        // Booleans travel as ints: 1 means true, and any other value reads back as false.
        isAwesome = parcel.readInt() == 1
        scrollToHot = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainCommentId)
        dest.writeString(subCommentId)
        dest.writeInt(if (isAwesome) 1 else 0)
        dest.writeInt(if (scrollToHot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android rebuilds Parcelables through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<AnchorData> {
        override fun createFromParcel(parcel: Parcel): AnchorData = AnchorData(parcel)

        override fun newArray(size: Int): Array<AnchorData?> = arrayOfNulls(size)
    }
}
