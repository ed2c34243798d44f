/*
 * Chooses the share payload for a channel. When ShareManager says the channel needs text, it
 * builds a new text param bound to the activity and filled with that channel's text; otherwise it
 * returns the prepared param.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.BaseShareParam
import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.biz.functionpanel.ShareTextParam
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class ShareParamProvider(private val getShareText: ShareTextGetter, private val shareParam: ShareParam) : (BaseActivity, Int) -> BaseShareParam {
    override fun invoke(activity: BaseActivity, channelId: Int): BaseShareParam {
        // Channels that share plain text get a text param, the others use the prepared share param
        return if (VideoApplication.getInstance().getManager(ShareManager::class.java).needShareText(channelId)) {
            ShareTextParam {
                setActivity(activity)
                setText(getShareText(channelId))
            }
        } else {
            // Every non-text channel gets this same instance, not a copy.
            shareParam
        }
    }
}
