/*
 * Declares remote config 539 with a single integer item, implemented by Config539Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 539)
abstract class Config539 : IRemoteConfigData {

    /**
     * 2 * 60 * 6 evaluates to 720, the same value the reader falls back to.
     */
    @IntConfigItem(name = "auto_refresh_time",defaultValue = 2 * 60 * 6)
    abstract fun autoRefreshTime(defaultValue: Int? = null): Int

}
