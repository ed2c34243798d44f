/*
 * Holds one multi-biu feed entry and its list of comments, and lets Android pass it between
 * components as a Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them. CREATOR gives the framework its entry point for rebuilding an
 * instance.
 */
package com.tencent.kandian.repo.feeds.entity

import android.os.Parcel
import android.os.Parcelable

class MultiBiuSameContent() : Parcelable {
    val TAG = "MultiBiuSameContent"

    var mUin: Long = 0
    var mBiuComment: String? = null
    var mUinType = 0
    var mBiuTime = 0
    var mFeedsId: Long = 0
    var mFeedsType = 0
    var mStrategyId = 0
    var mAlgorithmId: Long = 0
    var mMultibiuList: ArrayList<BiuCommentInfo> = ArrayList<BiuCommentInfo>()

    /**
     * Reads must follow writeToParcel's order and types exactly (long, string, int, int, long,
     * int, int, long, list), or every later field reads shifted bytes.
     */
    constructor(parcel: Parcel) : this() {
        mUin = parcel.readLong()
        mBiuComment = parcel.readString()
        mUinType = parcel.readInt()
        mBiuTime = parcel.readInt()
        mFeedsId = parcel.readLong()
        mFeedsType = parcel.readInt()
        mStrategyId = parcel.readInt()
        mAlgorithmId = parcel.readLong()
        // A null result becomes an empty list, so mMultibiuList is never null after unparceling.
        mMultibiuList = parcel.createTypedArrayList(BiuCommentInfo.CREATOR) ?: ArrayList<BiuCommentInfo>()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(mUin)
        dest.writeString(mBiuComment)
        dest.writeInt(mUinType)
        dest.writeInt(mBiuTime)
        dest.writeLong(mFeedsId)
        dest.writeInt(mFeedsType)
        dest.writeInt(mStrategyId)
        dest.writeLong(mAlgorithmId)
        // Written as a typed list so that createTypedArrayList with BiuCommentInfo.CREATOR can
        // rebuild it on the reading side.
        dest.writeTypedList(mMultibiuList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<MultiBiuSameContent> {
        override fun createFromParcel(parcel: Parcel): MultiBiuSameContent {
            return MultiBiuSameContent(parcel)
        }

        override fun newArray(size: Int): Array<MultiBiuSameContent?> {
            return arrayOfNulls(size)
        }
    }
}
