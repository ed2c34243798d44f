/*
 * Declares remote config 595 with one integer item under the key "isOpen", defaulting to 0 when no
 * fallback is given.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 595)
abstract class Config595 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 0, name = "isOpen")
    abstract fun isopen(fallback: Int? = null): Int
}
