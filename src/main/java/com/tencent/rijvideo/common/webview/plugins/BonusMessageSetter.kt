/*
 * Fills a BonusMessage with a friend's nickname, avatar, reward amount and QR code URL, plus total
 * cash and rank parsed from a string argument map, when invoked as a receiver function.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.pointtask.data.BonusMessage

class BonusMessageSetter constructor(
        nickname: String, avatarUrl: String, income: Long, argMap: HashMap<String, String>, qrCodeUrl: String
) : (BonusMessage) -> Unit {
    private val nickname: String

    private val avatarUrl: String

    private val income: Long

    private val argMap: HashMap<String, String>

    private val qrCodeUrl: String

    init {
        this.nickname = nickname
        this.avatarUrl = avatarUrl
        this.income = income
        this.argMap = argMap
        this.qrCodeUrl = qrCodeUrl
    }

    override fun invoke(receiver: BonusMessage) {
        receiver.setFriendNickname(this@BonusMessageSetter.nickname)
        receiver.setFriendAvatarUrl(this@BonusMessageSetter.avatarUrl)
        receiver.setRewardNum(this@BonusMessageSetter.income)
        // The map's "income" entry becomes total cash and is separate from the constructor's
        // income, which becomes the reward number; a missing or non-numeric value such as "12a"
        // falls back to 0.
        val totalCashStr = this@BonusMessageSetter.argMap.get("income") ?: "0"
        receiver.setTotalCash(totalCashStr.toLongOrNull() ?: 0L)
        // Rank follows the same rule: "3" gives 3, while an absent or unparsable "rank" gives 0.
        val bonusRankStr = this@BonusMessageSetter.argMap.get("rank") ?: "0"
        receiver.setBonusRank(bonusRankStr.toIntOrNull() ?: 0)
        receiver.setQrCodeUrl(this@BonusMessageSetter.qrCodeUrl)
    }
}
