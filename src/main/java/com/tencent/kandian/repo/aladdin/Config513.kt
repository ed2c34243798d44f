/*
 * Declares the single string item bannerConfigInfo of remote config 513, defaulting to the empty
 * string unless a non-null argument supplies another fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 513)
abstract class Config513 : IRemoteConfigData {
    @StringConfigItem(defaultValue = "", name = "bannerConfigInfo")
    abstract fun bannerConfigInfo(value: String? = null): String
}
