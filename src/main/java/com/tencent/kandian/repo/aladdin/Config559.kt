/*
 * Declares remote config 559 with one integer item, implemented by Config559Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 559)
abstract class Config559 : IRemoteConfigData {
    /**
     * The default of 1 must match the reader's fallback literal.
     */
    @IntConfigItem(name = "publisher_version",defaultValue = 1)
    abstract fun publisherVersion(defaultValue: Int? = null): Int

    
}
