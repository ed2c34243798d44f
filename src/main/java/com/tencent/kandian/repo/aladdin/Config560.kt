/*
 * Declares remote config 560 with one integer item, implemented by Config560Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 560)
abstract class Config560 : IRemoteConfigData {

    /**
     * Defaults to 1; omitting the argument passes null, which the reader turns into 1.
     */
    @IntConfigItem(name = "update_element_opm_open",defaultValue = 1)
    abstract fun updateElementOpmOpen(defaultValue: Int? = null): Int

    
}
