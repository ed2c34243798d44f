/*
 * Fills a BonusMessage in place with the constructor's message id, subtype 8, and the friend's
 * nickname and avatar URL.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.pointtask.data.BonusMessage

class BonusMessageInitializer(private val msgId: String, private val nickname: String, private val avatarUrl: String) : (BonusMessage) -> Unit {

    override fun invoke(it: BonusMessage) {
        it.id = msgId
        it.subType = 8
        it.friendNickname = nickname
        it.friendAvatarUrl = avatarUrl
    }

}
