/*
 * Picks the share param for a numbered channel. If ShareManager supports the channel, it returns a
 * new ShareTextParam holding the activity and the text from InviteShareTextProvider. Otherwise it
 * returns the stored ActionTask. InvitePanelInit calls it for channel items 2, 3 and 5.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.ActionTask
import com.tencent.rijvideo.biz.functionpanel.BaseShareParam
import com.tencent.rijvideo.biz.functionpanel.ShareTextParam
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class ShareParamResolver(private val getShareText: InviteShareTextProvider, private val shareParam: ActionTask) : (BaseActivity, Int) -> BaseShareParam {
    override fun invoke(activity: BaseActivity, channel: Int): BaseShareParam {
        // Channels that take plain share text get a text param; the rest keep the original share param
        if (VideoApplication.instance().getManager(ShareManager::class.java).isChannelSupported(channel)) {
            // A new param is built on each call, so the share text is computed again for each item
            // that asks.
            return ShareTextParam {
                setActivity(activity)
                setText(getShareText.invoke(channel))
            }
        }
        // Every unsupported channel gets this same stored ActionTask, and no share text is built
        // for it.
        return shareParam
    }
}
