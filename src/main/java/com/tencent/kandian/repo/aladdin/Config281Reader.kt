/*
 * Reads the five int items of remote config 281, fetching RemoteConfig.getAladdinConfig(281) on
 * each call and reading the key with getIntFromString. Overrides inherit the null parameter
 * default from Config281, so a bare call such as ugcVideoPublishShowAt() passes 1 as the fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config281Reader: Config281() {

    override fun ugcVideoPublishShowAt(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(281)
            .getIntFromString("ugc_video_publish_show_at", default ?: 1)
    }

    override fun ugcVideoPublishShowCommunity(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(281)
            .getIntFromString("ugc_video_publish_show_community", default ?: 1)
    }

    override fun ugcVideoPublishShowDeliverTypeSelect(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(281)
            .getIntFromString("ugc_video_publish_show_deliver_type_select", default ?: 1)
    }

    override fun ugcVideoPublishShowLocation(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(281)
            .getIntFromString("ugc_video_publish_show_location", default ?: 1)
    }

    /**
     * Falls back to 0, not 1, matching the declared default of this item.
     */
    override fun ugcVideoPublishShowTopic(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(281)
            .getIntFromString("ugc_video_publish_show_topic", default ?: 0)
    }
}
