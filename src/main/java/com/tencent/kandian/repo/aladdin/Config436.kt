/*
 * Declares the int entry comment_topic_switch of remote config group 436, defaulting to 0 when the
 * caller passes no value.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(436)
abstract class Config436 : IRemoteConfigData {
    @IntConfigItem(name = "comment_topic_switch", defaultValue = 0)
    abstract fun commentTopicSwitch(defValue: Int? = null): Int
}
