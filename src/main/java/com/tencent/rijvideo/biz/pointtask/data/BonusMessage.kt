/*
 * BonusMessage holds the fields of one bonus push message. It is filled either from a protobuf
 * body through initFromBody or from a Parcel, and writeToParcel writes it back out. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order. The raw
 * protobuf body is stored but never parceled, so a copy rebuilt from a Parcel has it null.
 */
package com.tencent.rijvideo.biz.pointtask.data

import android.os.Parcel
import android.os.Parcelable
import com.google.protobuf.GeneratedMessage
import com.tencent.rijvideo.proto.push.BonusMessageBody
import com.tencent.rijvideo.common.request.asyncsso.IPBData

class BonusMessage() : IPBData<GeneratedMessage>, Parcelable {

  /**
   * Set only by initFromBody and read nowhere here; it is not written to the Parcel.
   */
  private var body: BonusMessageBody.BonusMessage? = null
  var id: String = ""
  var subType: Int = 0
  var isExposed: Int = 0
    private set
  var rewardNum: Long = 0
  var friendNickname: String = ""
  var friendAvatarUrl: String = ""
  // 消息盒子消息的共有字段
  var title: String = ""
  var content: String = ""
  var contentWithLink: String = ""
  var bonusPercent: Int = 0
  var qrCodeUrl: String = ""
  // 合并消息的消息id列表
  var mergeIds: ArrayList<String> = arrayListOf()
    private set
  // 现金红包消息
  private var cashPool: Long = 0
  private var topCash: Long = 0
  var cashText: String = ""
  var totalCash: Long = 0
  var bonusRank: Int = 0
  // 金币消息
  var coinBalance: Long = 0
    private set
  var voteCoins: Long = 0
    private set
  // 好友拉新消息
  var inviteFriends: Int = 0
    private set
  // 竞拍中奖消息
  var auctionPrize: AuctionPrize = AuctionPrize()

  companion object CREATOR: Parcelable.Creator<BonusMessage> {
    override fun createFromParcel(parcel: Parcel): BonusMessage {
      return BonusMessage(parcel)
    }

    override fun newArray(size: Int): Array<BonusMessage?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * This is a builder-style constructor: BonusMessage { id = "a"; subType = 2 } runs the block on
   * the new object after the field defaults are set. A null block leaves every field at its
   * default.
   */
  constructor(init: (BonusMessage.() -> Unit)? = null): this() {
    init?.invoke(this)
  }

  /**
   * The reads must follow writeToParcel exactly, since a Parcel has no field names. Swapping two
   * reads would silently put values into the wrong fields. Null strings become "".
   */
  constructor(parcel: Parcel) : this() {
    id = parcel.readString() ?: ""
    subType = parcel.readInt()
    isExposed = parcel.readInt()
    rewardNum = parcel.readLong()
    friendNickname = parcel.readString() ?: ""
    friendAvatarUrl = parcel.readString() ?: ""
    title = parcel.readString() ?: ""
    content = parcel.readString() ?: ""
    contentWithLink = parcel.readString() ?: ""
    bonusPercent = parcel.readInt()
    qrCodeUrl = parcel.readString() ?: ""
    cashPool = parcel.readLong()
    topCash = parcel.readLong()
    cashText = parcel.readString() ?: ""
    totalCash = parcel.readLong()
    bonusRank = parcel.readInt()
    coinBalance = parcel.readLong()
    voteCoins = parcel.readLong()
    inviteFriends = parcel.readInt()
    // If the Parcel holds no prize, this falls back to a fresh AuctionPrize, so the field stays
    // non-null.
    auctionPrize = parcel.readParcelable(AuctionPrize::class.java.classLoader) ?: AuctionPrize()
    parcel.readStringList(mergeIds)
  }

  override fun toString(): String {
    // Only id, subType and rewardNum appear here.
    return "{ id = ${id}, subType = ${subType}, rewardNum = ${rewardNum} }"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeInt(subType)
    parcel.writeInt(isExposed)
    parcel.writeLong(rewardNum)
    parcel.writeString(friendNickname)
    parcel.writeString(friendAvatarUrl)
    parcel.writeString(title)
    parcel.writeString(content)
    parcel.writeString(contentWithLink)
    parcel.writeInt(bonusPercent)
    parcel.writeString(qrCodeUrl)
    parcel.writeLong(cashPool)
    parcel.writeLong(topCash)
    parcel.writeString(cashText)
    parcel.writeLong(totalCash)
    parcel.writeInt(bonusRank)
    parcel.writeLong(coinBalance)
    parcel.writeLong(voteCoins)
    parcel.writeInt(inviteFriends)
    parcel.writeParcelable(auctionPrize, flags)
    // mergeIds goes last, matching the last read in the Parcel constructor.
    parcel.writeStringList(mergeIds)
  }

  /**
   * For any body that is not a BonusMessage, this returns false and leaves all fields untouched.
   */
  override fun initFromBody(body: GeneratedMessage): Boolean {
    if (body is BonusMessageBody.BonusMessage) {
      this.body = body
      id = body.msgId
      // This stores the enum's numeric value, not the enum itself.
      subType = body.subType.number
      isExposed = body.isExposed
      rewardNum = body.rewardNum
      friendNickname = body.friendNickname
      friendAvatarUrl = body.friendAvatarUrl
      title = body.title
      content = body.content
      contentWithLink = body.contentWithLink
      bonusPercent = body.bonusPercent
      qrCodeUrl = body.qrcodeUrl
      cashPool = body.cashPool
      topCash = body.topCash
      cashText = body.gotCashText
      totalCash = body.totalGotCash
      bonusRank = body.bonusRank
      coinBalance = body.coinBalance
      voteCoins = body.voteCoins
      inviteFriends = body.inviteFriends
      if (body.hasAuctionPrizeMsg()) {
        auctionPrize.initFromBody(body.auctionPrizeMsg)
      }
      return true
    }
    return false
  }

}
