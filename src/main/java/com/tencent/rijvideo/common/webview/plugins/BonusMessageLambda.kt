/*
 * Fills a BonusMessage in place: the nickname, avatar, today's income and QR code link come from
 * the constructor, while reward income and today's ranking are parsed from the argument map.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.pointtask.data.BonusMessage

internal class BonusMessageLambda(private val nickname: String,
                                  private val avatarUrl: String,
                                  private val income: Long,
                                  private val argMap: HashMap<String, String>,
                                  private val qrCodeUrl: String)
    : (BonusMessage) -> Unit {

    override fun invoke(bonusMessage: BonusMessage) {
        bonusMessage.nickName = nickname
        bonusMessage.avatarUrl = avatarUrl
        bonusMessage.todayIncome = income

        // A missing or non-numeric "income" entry, such as "12.5", gives 0 instead of throwing,
        // and "rank" is handled the same way.
        val rewardIncome = argMap["income"]?.toLongOrNull() ?: 0L
        bonusMessage.rewardIncome = rewardIncome

        val todayRanking = argMap["rank"]?.toIntOrNull() ?: 0
        bonusMessage.todayRanking = todayRanking

        bonusMessage.qrCodeUrl = qrCodeUrl
    }

}
