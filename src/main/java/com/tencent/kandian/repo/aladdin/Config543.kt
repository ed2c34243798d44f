/*
 * Declares remote config 543 with one string item, implemented by Config543Reader.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 543)
abstract class Config543 : IRemoteConfigData {

    /**
     * Omitting the argument passes null, which the reader replaces with this empty default.
     */
    @StringConfigItem(name = "shortcutConfigInfo",defaultValue = "")
    abstract fun shortcutconfiginfo(defaultValue: String? = null): String
}
