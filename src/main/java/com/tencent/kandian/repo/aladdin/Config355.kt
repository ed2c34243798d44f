/*
 * Declares remote config 355 with four int items, all defaulting to 0, which Config355Reader
 * reads.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 355)
abstract class Config355 : IRemoteConfigData {
    @IntConfigItem(name = "insert_link_limit", defaultValue = 0)
    abstract fun insertLinkLimit(default: Int? = null): Int

    @IntConfigItem(name = "link_switch", defaultValue = 0)
    abstract fun linkSwitch(default: Int? = null): Int

    @IntConfigItem(name = "max_word_count", defaultValue = 0)
    abstract fun maxWordCount(default: Int? = null): Int

    /**
     * This key is separate from max_word_count and has its own default of 0.
     */
    @IntConfigItem(name = "ugcprivilege_max_word_count", defaultValue = 0)
    abstract fun ugcprivilegeMaxWordCount(default: Int? = null): Int
}
