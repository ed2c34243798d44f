/*
 * Holds the fields of an auction prize message and fills them either from a
 * BonusMessageBody.AuctionPrizeMsg through initFromBody or from a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order and types: string, string, long, string,
 * string, long, int, long.
 */
package com.tencent.rijvideo.biz.pointtask.data

import android.os.Parcel
import android.os.Parcelable
import com.tencent.rijvideo.proto.push.BonusMessageBody
import com.tencent.rijvideo.common.request.asyncsso.IPBData

class AuctionPrize
() : IPBData<BonusMessageBody.AuctionPrizeMsg>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun getPrizeType(): Int {
        return prizeType
    }

    // Reads fields in exactly the order writeToParcel writes them, and a null string becomes
    // empty.
    constructor(parcel: Parcel) : this() {
        orderId = parcel.readString() ?: ""
        date = parcel.readString() ?: ""
        voteCoin = parcel.readLong()
        pictureUrl = parcel.readString() ?: ""
        bottomWording = parcel.readString() ?: ""
        expireTs = parcel.readLong()
        prizeType = parcel.readInt()
        currentTs = parcel.readLong()
    }

    // Keeps the source message, but this is not written to the Parcel, so an unparceled copy has
    // it null.
    private var mBody: BonusMessageBody.AuctionPrizeMsg? = null
    var orderId = "" // 订单号
    var date = "10月28日" // 日期(后台提供)
    var voteCoin = 80L // 门票多少金币可以拍(后台提供)
    var pictureUrl = ""
    var bottomWording = ""

    /**
     * 过期时间点
     */
    var expireTs = 0L


    /**
     * 记录返回的类型
     */
    private var prizeType: Int = 0

    /**
     * 记录返回当前服务器时间
     */
    var currentTs = 0L

    // Copies every message field onto this object and always reports success.
    override fun initFromBody(body: BonusMessageBody.AuctionPrizeMsg): Boolean {
        mBody = body
        orderId = body.orderId
        date = body.date
        voteCoin = body.voteCoin
        pictureUrl = body.pictureUrl
        bottomWording = body.bottomWording
        expireTs = body.expireTs
        prizeType = body.prizeType
        currentTs = body.currentTs

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(date)
        parcel.writeLong(voteCoin)
        parcel.writeString(pictureUrl)
        parcel.writeString(bottomWording)
        parcel.writeLong(expireTs)
        parcel.writeInt(prizeType)
        parcel.writeLong(currentTs)
    }

    // Android's Parcelable machinery uses this CREATOR to rebuild instances and arrays.
    companion object CREATOR : Parcelable.Creator<AuctionPrize> {
        override fun createFromParcel(parcel: Parcel): AuctionPrize {
            return AuctionPrize(parcel)
        }

        override fun newArray(size: Int): Array<AuctionPrize?> {
            return arrayOfNulls(size)
        }
    }
}
