/*
 * Declares the single string entry key_for_iid of remote config group 454, defaulting to an empty
 * string when no value is passed.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(454)
abstract class Config454: IRemoteConfigData {
    @StringConfigItem(name = "key_for_iid", defaultValue = "")
    abstract fun keyForIid(defValue: String? = null): String
}
