/*
 * Declares eight string settings under remote config 273 covering share text, tips and titles,
 * with separate article and video variants. Every annotated default is the empty string, and the
 * non-null String return type means callers never receive null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 273)
abstract class Config273 : IRemoteConfigData {
    /**
     * This key is paired with the video key below. The two are read independently, with no
     * fallback from one to the other.
     */
    @StringConfigItem(name = "aio_share_content_left_tips_article", defaultValue = "")
    abstract fun aioShareContentLeftTipsArticle(defaultValue: String? = null): String

    @StringConfigItem(name = "aio_share_content_left_tips_video", defaultValue = "")
    abstract fun aioShareContentLeftTipsVideo(defaultValue: String? = null): String

    @StringConfigItem(name = "share_icon_tip_content", defaultValue = "")
    abstract fun shareIconTipContent(defaultValue: String? = null): String

    @StringConfigItem(name = "share_text", defaultValue = "")
    abstract fun shareText(defaultValue: String? = null): String

    /**
     * Declared as a single String even though the name says list, so any splitting into channels
     * happens outside this class.
     */
    @StringConfigItem(name = "share_text_channel_list", defaultValue = "")
    abstract fun shareTextChannelList(defaultValue: String? = null): String

    @StringConfigItem(name = "share_tip_desc", defaultValue = "")
    abstract fun shareTipDesc(defaultValue: String? = null): String

    @StringConfigItem(name = "share_tip_title", defaultValue = "")
    abstract fun shareTipTitle(defaultValue: String? = null): String

    /**
     * The video title has its own key, and nothing here falls back to share_tip_title.
     */
    @StringConfigItem(name = "share_tip_title_for_video", defaultValue = "")
    abstract fun shareTipTitleForVideo(defaultValue: String? = null): String
}
