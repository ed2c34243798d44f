/*
 * Declares one integer item of remote config 528, is_color_user, defaulting to 1; a non-null
 * argument replaces that default as the fallback.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 528)
abstract class Config528 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 1, name = "is_color_user")
    abstract fun isColorUser(value: Int? = null): Int
}
