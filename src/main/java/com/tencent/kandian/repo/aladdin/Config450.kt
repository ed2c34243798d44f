/*
 * Declares the int entry comment_at_switch of remote config group 450, defaulting to 0 when the
 * caller passes no value.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(450)
abstract class Config450 : IRemoteConfigData {
    @IntConfigItem(name = "comment_at_switch", defaultValue = 0)
    abstract fun commentAtSwitch(defValue: Int? = null): Int
}
