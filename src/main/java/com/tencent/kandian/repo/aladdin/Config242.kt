/*
 * Declares a single string setting under remote config 242 whose default is a JSON object.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 242)
abstract class Config242 : IRemoteConfigData {
    /**
     * The default maps the string keys "2", "4" and "3" to the numeric strings 3, 3.2 and 3.5.
     * Nothing here parses it.
     */
    @StringConfigItem(name = "module_type_weight", defaultValue = "{\"2\":\"3\",\"4\":\"3.2\",\"3\":\"3.5\"}")
    abstract fun moduleTypeWeight(defaultValue: String? = null): String
}
