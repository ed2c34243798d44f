/*
 * Builds the share text for a channel by putting the invitation code into the weixin and qq
 * templates, then passing both, with content and url, to ShareManager.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication

class ShareTextGetter(private val weixinText: String, private val invitationCode: String, private val qqText: String, private val content: String, private val url: String) : (Int) -> String {
    override fun invoke(channelId: Int): String {
        // Fill in the invitation code and turn "|" separators into line breaks
        val weixin = weixinText.replace("【邀请码】", "【$invitationCode】")
                .replace("|", "\n")
        val qq = qqText.replace("【邀请码】", "【$invitationCode】")
                .replace("|", "\n")
        return VideoApplication.getInstance().getManager(ShareManager::class.java).getShareText(channelId, content, weixin, qq, url)
    }
}
