package com.tencent.kandian.repo.feeds.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a mention or topic in a post leads: the target's id, its wording, its link and extra JSON.
 */
class JumpInfo(val id: Long, val wording: String, val jumpUrl: String, val extraInfo: String)

/**
 * One comment in a chain of re-posts (biu), or one mention (type 1) or topic (type 2) of a post: whose it is (uin,
 * kept as given and as a number, 0 when it is none), the operation and the text.
 */
class BiuCommentInfo(
    val uin: String,
    var mOpType: Int,
    var mBiuComment: String?,
    var type: Int = 0,
    var jumpInfo: JumpInfo? = null
) : Parcelable {
    var mUin: Long = uin.toLongOrNull() ?: 0L

    constructor(mUin: Long, mOpType: Int, mBiuComment: String) : this(mUin.toString(), mOpType, mBiuComment)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uin)
        dest.writeInt(mOpType)
        dest.writeString(mBiuComment)
        dest.writeInt(type)
        dest.writeInt(if (jumpInfo != null) 1 else 0)
        jumpInfo?.let {
            dest.writeLong(it.id)
            dest.writeString(it.wording)
            dest.writeString(it.jumpUrl)
            dest.writeString(it.extraInfo)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BiuCommentInfo> {
        override fun createFromParcel(parcel: Parcel): BiuCommentInfo {
            val uin = parcel.readString() ?: ""
            val opType = parcel.readInt()
            val comment = parcel.readString()
            val type = parcel.readInt()
            val jumpInfo = if (parcel.readInt() == 1) {
                JumpInfo(parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")
            } else {
                null
            }
            return BiuCommentInfo(uin, opType, comment, type, jumpInfo)
        }

        override fun newArray(size: Int): Array<BiuCommentInfo?> = arrayOfNulls(size)
    }
}
