/*
 * Builds the share text for a channel. It puts the invitation code into the weixinText and qqText
 * templates, then lets ShareManager combine them with the content and url.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication

class InviteShareTextProvider(private val weixinText: String, private val invitationCode: String, private val qqText: String, private val content: String, private val url: String) : (Int) -> String {
    override fun invoke(channel: Int): String {
        // Example: with code AB12, the template "x【邀请码】|y" becomes "x【AB12】", a newline, then "y".
        val strReplace = weixinText.replace("【邀请码】", "【" + invitationCode + "】").replace("|", "\n")
        val strReplace2 = qqText.replace("【邀请码】", "【" + invitationCode + "】").replace("|", "\n")
        // Both templates are rebuilt on every call, whichever channel is asked for.
        val manager = VideoApplication.instance().getManager(ShareManager::class.java)
        return manager.buildShareText(channel, content, strReplace, strReplace2, url)
    }
}
