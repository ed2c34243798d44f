/*
 * Declares remote config 538, holding one string item, for Config538Reader to implement.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 538)
abstract class Config538 : IRemoteConfigData {
    /**
     * The empty default here must match the fallback literal in Config538Reader.
     */
    @StringConfigItem(name = "destinationKey",defaultValue = "")
    abstract fun destinationkey(defaultValue: String? = null): String

}
