/*
 * Declares one integer item of remote config 531, kandian_splash_switch_for_front, defaulting to
 * 1; a non-null argument replaces that default as the fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 531)
abstract class Config531 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 1, name = "kandian_splash_switch_for_front")
    abstract fun kandianSplashSwitchForFront(value: Int? = null): Int
}
