/*
 * Declares remote config 589 as two integer items keyed by name, each defaulting to 1;
 * Config589Reader supplies the lookups, and a null fallback leaves that default in effect.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 589)
abstract class Config589 : IRemoteConfigData {
    @IntConfigItem(defaultValue = 1, name = "message_board_red_dot_enable")
    abstract fun messageBoardRedDotEnable(fallback: Int? = null): Int

    @IntConfigItem(defaultValue = 1, name = "message_board_red_dot_update_interval")
    abstract fun messageBoardRedDotUpdateInterval(fallback: Int? = null): Int
}
