/*
 * Models a user profile and maps it to and from the User.UserInfo protobuf message and an Android
 * Parcel; it is also declared Serializable. The profile holds id, open id, source, nickname,
 * avatar, constellation, city, province, introduction, sex and like state. initFromBody fills the
 * properties from a received message, and toBody builds a fresh one, carrying the like count and
 * like status in nested sub-messages. The parcel constructor and writeToParcel must keep the same
 * field order, with isLike sent as a single byte.
 */
package com.tencent.rijvideo.biz.data

import android.os.Parcel
import android.os.Parcelable
import com.tencent.rijvideo.common.IData
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.common.util.TextUtil
import com.tencent.rijvideo.biz.data.User.UserInfo
import java.io.Serializable

open class User() : IPBData<UserInfo>, IData, Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<User> {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID: Long = 0

        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    var uid: String? = null
    // Numeric form of uid, 0 when it is missing or not a number
    val longUid: Long
        get() = uid?.toLongOrNull() ?: 0L
    var openId = ""
    var from = 0
    var nickname: String? = null
    var avatarURL: String? = null
    var constellation: String? = null
    var constellationCode = 0
    var city: String? = null
    var cityCode = 0
    var province: String? = null
    var provinceCode = 0
    var likeCount = 0
    var introduction: String? = null
    var sex = 0
    var isLike = false

    /**
     * A null written for uid or openId comes back as an empty string, so uid is never null after a
     * parcel round trip. The other nullable strings keep null.
     */
    constructor(parcel: Parcel) : this() {
        uid = parcel.readString() ?: ""
        openId = parcel.readString() ?: ""
        from = parcel.readInt()
        nickname = parcel.readString()
        avatarURL = parcel.readString()
        constellation = parcel.readString()
        constellationCode = parcel.readInt()
        city = parcel.readString()
        cityCode = parcel.readInt()
        province = parcel.readString()
        provinceCode = parcel.readInt()
        likeCount = parcel.readInt()
        introduction = parcel.readString()
        sex = parcel.readInt()
        isLike = parcel.readByte() != 0.toByte()
    }

    override fun toString(): String {
        return toBody().toString()
    }

    override fun initFromBody(body: UserInfo): Boolean {
        // The message id is numeric, so uid becomes its decimal text: an id of 12345 gives
        // "12345". A non-numeric uid that went out through toBody as 0 comes back as "0".
        uid = body.uid.toString()
        nickname = TextUtil.format(body.nickname)
        avatarURL = body.headImgUrl
        from = body.from
        openId = body.openId
        sex = body.sex
        constellation = body.xingzuo
        constellationCode = body.xingzuoCode
        city = body.city
        cityCode = body.cityCode
        province = body.province
        provinceCode = body.provinceCode
        introduction = body.introduction
        likeCount = body.userLikeCount.likeNum
        isLike = body.userLikeStatus.isLike
        return true
    }

    override fun toBody(): UserInfo {
        // Nullable strings are replaced with empty text because protobuf builder setters throw on
        // null. uid is sent through longUid.
        val builder = UserInfo.newBuilder()
            .setUid(longUid)
            .setNickname(nickname ?: "")
            .setHeadImgUrl(avatarURL.orEmpty())
            .setFrom(from)
            .setOpenId(openId)
            .setSex(sex)
            .setXingzuo(constellation.orEmpty())
            .setXingzuoCode(constellationCode)
            .setCity(city.orEmpty())
            .setCityCode(cityCode)
            .setProvince(province.orEmpty())
            .setProvinceCode(provinceCode)
            .setIntroduction(introduction.orEmpty())
        // Setting values through the nested builders creates both sub-messages inside this
        // builder, so build() includes them.
        builder.userLikeCountBuilder.setLikeNum(likeCount)
        builder.userLikeStatusBuilder.setIsLike(isLike)
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(openId)
        parcel.writeInt(from)
        parcel.writeString(nickname)
        parcel.writeString(avatarURL)
        parcel.writeString(constellation)
        parcel.writeInt(constellationCode)
        parcel.writeString(city)
        parcel.writeInt(cityCode)
        parcel.writeString(province)
        parcel.writeInt(provinceCode)
        parcel.writeInt(likeCount)
        parcel.writeString(introduction)
        parcel.writeInt(sex)
        // isLike travels as byte 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(if (isLike) 1 else 0)
    }
}
