/*
 * Fills a BonusMessage with the captured id, friend nickname and avatar URL, and sets subType to
 * 8, overwriting those fields on each call.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.pointtask.data.BonusMessage
import kotlin.jvm.internal.Lambda

internal class InvitationSuccessMessageInitializer(
    private val msgId: String,
    private val nickname: String,
    private val avatarUrl: String
) : Lambda<Unit>(1), (BonusMessage) -> Unit {
    override fun invoke(bonusMessage: BonusMessage) {
        bonusMessage.id = msgId
        bonusMessage.subType = 8
        bonusMessage.friendNickname = nickname
        bonusMessage.friendAvatarUrl = avatarUrl
    }
}
