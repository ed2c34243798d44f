/*
 * Declares config id 566 with an Int default_tab_id defaulting to 1 and a String tab_config
 * defaulting to an empty string, both implemented by Config566Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 566)
abstract class Config566 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 1, name = "default_tab_id")
    abstract fun defaultTabId(fallback: Int? = null): Int

    @StringConfigItem(defaultValue = "", name = "tab_config")
    abstract fun tabConfig(fallback: String? = null): String

}
