/*
 * Declares remote config 281 with five int items, each annotation pairing a key with its default.
 * Config281Reader overrides every method to read that key.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 281)
abstract class Config281 : IRemoteConfigData {
    @IntConfigItem(name = "ugc_video_publish_show_at", defaultValue = 1)
    abstract fun ugcVideoPublishShowAt(default: Int? = null): Int

    @IntConfigItem(name = "ugc_video_publish_show_community", defaultValue = 1)
    abstract fun ugcVideoPublishShowCommunity(default: Int? = null): Int

    @IntConfigItem(name = "ugc_video_publish_show_deliver_type_select", defaultValue = 1)
    abstract fun ugcVideoPublishShowDeliverTypeSelect(default: Int? = null): Int

    @IntConfigItem(name = "ugc_video_publish_show_location", defaultValue = 1)
    abstract fun ugcVideoPublishShowLocation(default: Int? = null): Int

    /**
     * Unlike the other four items here, which default to 1, this item defaults to 0.
     */
    @IntConfigItem(name = "ugc_video_publish_show_topic", defaultValue = 0)
    abstract fun ugcVideoPublishShowTopic(default: Int? = null): Int
}
