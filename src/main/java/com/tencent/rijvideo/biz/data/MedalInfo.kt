/*
 * Holds one medal's id, name, image URL, type, jump flag, jump link and image size, and converts
 * it to and from the User.MedalInfo protobuf message and an Android Parcel. initFromBody copies
 * each message field into the properties, and toBody builds a new message from them, so the two
 * match field for field. The parcel constructor and writeToParcel must read and write the same
 * eight values in the same order. CREATOR is what Android calls to rebuild instances from a
 * parcel.
 */
package com.tencent.rijvideo.biz.data

import android.os.Parcel
import android.os.Parcelable
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.biz.data.User as UserProto

class MedalInfo()  : IPBData<UserProto.MedalInfo>, Parcelable {

    private var medalId  = 0L
    private var medalName = ""
    var medalUrl = ""
    private var medalType = 0
    var isJump = 0
    var jumpUrl = ""
    var picHeight = 0
    var picWidth = 0

    /**
     * Reads in exactly the order writeToParcel writes: long, two strings, two ints, string, two
     * ints. Reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        medalId = parcel.readLong()
        medalName = parcel.readString()
        medalUrl = parcel.readString()
        medalType = parcel.readInt()
        isJump = parcel.readInt()
        jumpUrl = parcel.readString()
        picHeight = parcel.readInt()
        picWidth = parcel.readInt()
    }

    override fun toString(): String {
        return toBody().toString()
    }

    override fun initFromBody(body: UserProto.MedalInfo): Boolean {
        medalId = body.medalId
        medalName = body.medalName
        medalType = body.medalType
        medalUrl = body.medalUrl
        isJump = body.isJump
        jumpUrl = body.jumpUrl
        picHeight = body.picHeight
        picWidth = body.picWidth
        return true
    }

    @Suppress("unused")
    fun canJump(): Boolean {
        // Any nonzero flag counts as jumpable, so both 1 and 2 give true.
        return isJump != 0
    }

    override fun toBody(): UserProto.MedalInfo {
        UserProto.MedalInfo.newBuilder()
            .setMedalId(medalId)
            .setMedalName(medalName)
            .setMedalUrl(medalUrl)
            .setMedalType(medalType)
            .setIsJump(isJump)
            .setJumpUrl(jumpUrl)
            .setPicHeight(picHeight)
            .setPicWidth(picWidth)
            .run {
                return this.build()
            }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * With a null parcel every write is skipped and nothing is emitted.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeLong(medalId)
        parcel?.writeString(medalName)
        parcel?.writeString(medalUrl)
        parcel?.writeInt(medalType)
        parcel?.writeInt(isJump)
        parcel?.writeString(jumpUrl)
        parcel?.writeInt(picHeight)
        parcel?.writeInt(picWidth)
    }

    companion object CREATOR : Parcelable.Creator<MedalInfo> {
        override fun createFromParcel(parcel: Parcel): MedalInfo {
            return MedalInfo(parcel)
        }

        override fun newArray(size: Int): Array<MedalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
