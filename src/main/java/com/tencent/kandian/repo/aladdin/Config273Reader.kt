/*
 * Implements the eight config-273 getters. Each one fetches config 273 afresh and reads its own
 * string key, using the empty string as the fallback when the caller passes null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

/**
 * Key names and the config ID are repeated literals here, so renaming a key in Config273 needs the
 * same edit in this class.
 */
class Config273Reader : Config273() {
    override fun aioShareContentLeftTipsArticle(defaultValue: String?): String {
        // A non-null default from the caller wins over the empty string. For example,
        // aioShareContentLeftTipsArticle("x") passes "x" as the fallback.
        return RemoteConfig.getAladdinConfig(273).getString("aio_share_content_left_tips_article", defaultValue ?: "")
    }

    override fun aioShareContentLeftTipsVideo(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(273).getString("aio_share_content_left_tips_video", defaultValue ?: "")
    }

    override fun shareIconTipContent(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(273).getString("share_icon_tip_content", defaultValue ?: "")
    }

    override fun shareText(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(273).getString("share_text", defaultValue ?: "")
    }

    override fun shareTextChannelList(defaultValue: String?): String {
        // The value is returned as raw text, and no splitting happens here.
        return RemoteConfig.getAladdinConfig(273).getString("share_text_channel_list", defaultValue ?: "")
    }

    override fun shareTipDesc(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(273).getString("share_tip_desc", defaultValue ?: "")
    }

    override fun shareTipTitle(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(273).getString("share_tip_title", defaultValue ?: "")
    }

    override fun shareTipTitleForVideo(defaultValue: String?): String {
        // This getter is independent of shareTipTitle, so an empty video title does not borrow the
        // general one.
        return RemoteConfig.getAladdinConfig(273).getString("share_tip_title_for_video", defaultValue ?: "")
    }
}
