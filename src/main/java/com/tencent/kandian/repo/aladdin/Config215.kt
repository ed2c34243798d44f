/*
 * Declares one integer setting, message_reddot_style, under remote config 215 with an annotated
 * default of 1.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 215)
abstract class Config215 : IRemoteConfigData {
    /**
     * Callers passing no argument send the null default, which the reader replaces with 1.
     */
    @IntConfigItem(name = "message_reddot_style", defaultValue = 1)
    abstract fun messageReddotStyle(defaultValue: Int? = null): Int
}
