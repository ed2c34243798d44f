/*
 * Declares one integer setting under remote config 240, rij_viola_show_error_enable, whose
 * annotated default is 0.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 240)
abstract class Config240 : IRemoteConfigData {
    /**
     * The setting is typed Int rather than Boolean, and the code here gives no meaning to values
     * other than the default 0.
     */
    @IntConfigItem(name = "rij_viola_show_error_enable", defaultValue = 0)
    abstract fun rijViolaShowErrorEnable(defaultValue: Int? = null): Int
}
