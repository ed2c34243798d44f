/*
 * Declares remote config 354 with five int items; each annotation pairs a key with its default.
 * Config354Reader repeats those defaults as its fallbacks.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 354)
abstract class Config354 : IRemoteConfigData {
    @IntConfigItem(name = "ugc_publish_entrance_topic", defaultValue = 1)
    abstract fun ugcPublishEntranceTopic(default: Int? = null): Int

    @IntConfigItem(name = "ugc_publish_function_at", defaultValue = 0)
    abstract fun ugcPublishFunctionAt(default: Int? = null): Int

    @IntConfigItem(name = "ugc_publish_function_location", defaultValue = 1)
    abstract fun ugcPublishFunctionLocation(default: Int? = null): Int

    /**
     * The key keeps the capital L in textLength, but the method name does not. The reader passes
     * the same exact string, and the default is 100.
     */
    @IntConfigItem(name = "ugc_publish_restriction_textLength", defaultValue = 100)
    abstract fun ugcPublishRestrictionTextlength(default: Int? = null): Int

    @IntConfigItem(name = "ugc_publish_show_community", defaultValue = 1)
    abstract fun ugcPublishShowCommunity(default: Int? = null): Int
}
